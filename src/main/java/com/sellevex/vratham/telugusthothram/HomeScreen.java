/*
 * Activity that shows home_layout and starts DisplayScreen when the openButton view is clicked; it
 * keeps no state of its own.
 */
package com.sellevex.vratham.telugusthothram;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The screen that Splash opens. Its one button opens DisplayScreen.
 */
public class HomeScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_layout);

        // No null check: home_layout must contain a view with id openButton, or onCreate throws.
        findViewById(R.id.openButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeScreen.this, DisplayScreen.class));
            }
        });
    }
}
