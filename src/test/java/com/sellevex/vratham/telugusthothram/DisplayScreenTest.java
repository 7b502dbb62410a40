/*
 * Tests DisplayScreen's slide stepping, the pinch and drag on its slide image, and its native-ad
 * and banner paths under Robolectric. Before each test, six bitmaps of widths 20 to 25 are put
 * into ApplicationClass's static slide fields. assertSlide can then match the shown bitmap by
 * identity along with the "n/6" counter. open() runs the activity through setup and then idles the
 * main looper, so that ad answers posted there have arrived before any check.
 */
package com.sellevex.vratham.telugusthothram;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.sellevex.vratham.telugusthothram.ads.TemplateView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisplayScreenTest {
    private final Bitmap[] slides = new Bitmap[6];

    @Before
    public void setSlides() {
        for (int i = 0; i < 6; i++) {
            // Each bitmap gets a distinct width, so no two slides are alike.
            slides[i] = Bitmap.createBitmap(20 + i, 10, Bitmap.Config.ARGB_8888);
        }
        ApplicationClass.slide1 = slides[0];
        ApplicationClass.slide2 = slides[1];
        ApplicationClass.slide3 = slides[2];
        ApplicationClass.slide4 = slides[3];
        ApplicationClass.slide5 = slides[4];
        ApplicationClass.slide6 = slides[5];
    }

    private DisplayScreen open() {
        DisplayScreen screen = Robolectric.buildActivity(DisplayScreen.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    private void assertSlide(DisplayScreen screen, int index) {
        assertEquals(index + 1 + "/6", screen.counterText.getText().toString());
        assertSame(slides[index], ((BitmapDrawable) screen.slideImage.getDrawable()).getBitmap());
    }

    @Test
    public void nextAndPreviousStepThroughTheSlidesAndStopAtTheEnds() {
        DisplayScreen screen = open();
        assertSlide(screen, 0);
        // Six next clicks from slide 0 reach 1 through 5 and then stay at 5, which Math.min
        // reflects.
        for (int i = 1; i <= 6; i++) {
            screen.nextButton.performClick();
            assertSlide(screen, Math.min(i, 5));
        }
        // Six previous clicks from slide 5 reach 4 through 0 and then stay at 0, which Math.max
        // reflects.
        for (int i = 4; i >= -1; i--) {
            screen.previousButton.performClick();
            assertSlide(screen, Math.max(i, 0));
        }
    }

    /**
     * Each x,y pair becomes one pointer, with ids 0, 1 and so on in argument order, so the pointer
     * count is xy.length / 2.
     */
    private static void touch(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // dispatchTouchEvent sends the event through the view, so the view's touch listener
        // receives it as it would a real touch.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static float[] matrixValues(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void pinchZoomsTheSlideAndDragMovesIt() {
        ImageView slide = open().slideImage;
        float[] before = matrixValues(slide);
        // The pointer index 1 is packed into the action bits, because a second finger's
        // ACTION_POINTER_DOWN carries its index.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        touch(slide, MotionEvent.ACTION_DOWN, 100, 100);
        touch(slide, secondDown, 100, 100, 120, 120);
        // The fingers go from about 28.3 apart to about 84.9 apart around the midpoint (110,110),
        // so the expected scale is 3.
        touch(slide, MotionEvent.ACTION_MOVE, 80, 80, 140, 140);
        float[] zoomed = matrixValues(slide);
        assertEquals(before[Matrix.MSCALE_X] * 3, zoomed[Matrix.MSCALE_X], 0.01);
        touch(slide, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 80, 80, 140, 140);
        touch(slide, MotionEvent.ACTION_UP, 80, 80);

        // The scale type is already MATRIX by now, so this ACTION_DOWN keeps the zoomed matrix
        // instead of reloading it from the view.
        touch(slide, MotionEvent.ACTION_DOWN, 50, 50);
        touch(slide, MotionEvent.ACTION_MOVE, 70, 90);
        float[] moved = matrixValues(slide);
        // Moving from (50,50) to (70,90) should shift the image by 20 right and 40 down while
        // leaving the zoom unchanged.
        assertEquals(zoomed[Matrix.MTRANS_X] + 20, moved[Matrix.MTRANS_X], 0.01);
        assertEquals(zoomed[Matrix.MTRANS_Y] + 40, moved[Matrix.MTRANS_Y], 0.01);
        assertEquals(zoomed[Matrix.MSCALE_X], moved[Matrix.MSCALE_X], 0.01);
    }

    @Test
    public void nativeAdShowsItsHeadline() {
        DisplayScreen screen = open();
        TemplateView ad = screen.findViewById(R.id.adFullListView);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // The check looks only for the ad unit id inside the headline, not for an exact text.
        assertTrue(ad.getText().toString().contains(screen.getString(R.string.AdMob_billboard_native_AdUnit)));
    }

    @Test
    public void withoutNetworkABannerGoesIntoTheAdParent() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network every ad load fails. The native ad view should then be hidden,
        // and a banner should go into linearLayout instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DisplayScreen screen = open();
        assertEquals(View.GONE, screen.findViewById(R.id.adFullListView).getVisibility());
        RelativeLayout adParent = screen.findViewById(R.id.linearLayout);
        // Exactly one child: the banner is added once and nothing else is in that layout.
        assertEquals(1, adParent.getChildCount());
        assertTrue(adParent.getChildAt(0) instanceof AdView);
    }
}
