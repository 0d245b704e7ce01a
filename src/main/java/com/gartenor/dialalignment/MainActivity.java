/*
 * Shows the start screen and launches one of two alignment flows from its buttons, each with an
 * intent that carries no extras, so each flow's first screen starts empty.
 */
package com.gartenor.dialalignment;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Start screen. button1 opens the first flow (ShaftAlignSpec, six readings) and button2 the second
 * (ShaftAlignSpec2, nine readings).
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below; otherwise they find nothing
        // and setOnClickListener fails.
        setContentView(R.layout.activity_main);

        findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished here, so it stays on the back stack beneath the
                // flow.
                startActivity(new Intent(MainActivity.this, ShaftAlignSpec.class));
            }
        });
        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ShaftAlignSpec2.class));
            }
        });
    }
}
