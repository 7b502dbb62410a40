// Stand-in for a piece of Google Play services, which can't be had here under this name.
package v1;

public interface IObjectWrapper {
}
