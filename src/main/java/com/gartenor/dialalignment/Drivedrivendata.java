/*
 * Takes three numbers, A, B and C, checks them, and forwards them to ReadingActivity with six
 * strings handed to this screen. onCreate looks up the three fields and the confirm button and
 * stores the extras value2–value4 and value6–value8 from the intent that started it. All
 * validation waits for a click. The click first needs every field to parse, then enforces the
 * range limits, and only if both succeed does it launch the next screen and finish this one.
 */
package com.gartenor.dialalignment;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.text.StringHelper;

public class Drivedrivendata extends AppCompatActivity {
    /**
     * valueA–valueC hold the typed texts and numberA–numberC their parsed values, replaced on
     * every click; extra2–extra8 are only carried through to the next intent.
     */
    public String valueA, valueB, valueC, extra2,extra3,extra4,extra6, extra7, extra8;
    public EditText inputA, inputB, inputC;
    public Button confirmButton;
    public Double numberA,numberB,numberC;

        @Override
        public void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            // Applied before setContentView, so the screen is laid out with the status bar hidden.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_drivedrivendata);
            inputA = findViewById(R.id.et_a);
            inputB = findViewById(R.id.et_b);
            inputC = findViewById(R.id.et_c);
            // getString returns null for a key the intent lacks, and that null is passed on
            // unchanged on success.
            extra2 = getIntent().getExtras().getString("value2");
            extra3 = getIntent().getExtras().getString("value3");
            extra4 = getIntent().getExtras().getString("value4");
            extra6 = getIntent().getExtras().getString("value6");
            extra7 = getIntent().getExtras().getString("value7");
            extra8 = getIntent().getExtras().getString("value8");

            confirmButton = findViewById(R.id.button6);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fields that are empty or hold no number are caught here, before parsing.
                    if (!StringHelper.isNumber(inputA) || !StringHelper.isNumber(inputB) || !StringHelper.isNumber(inputC)){
                        // The fields keep their contents, so only the bad entry needs changing
                        // before pressing again.
                        Toast.makeText(Drivedrivendata.this, "Please fill out valid data for each input", Toast.LENGTH_SHORT).show();
                    }else{
                        valueA = inputA.getText().toString();
                        // Parsing is certain to succeed here, since isNumber just accepted the
                        // same text; leading or trailing spaces, as in " 7 ", are trimmed by
                        // parseDouble.
                        numberA = StringHelper.toDoubleValue(valueA);
                        valueB = inputB.getText().toString();
                        numberB = StringHelper.toDoubleValue(valueB);
                        valueC = inputC.getText().toString();
                        numberC = StringHelper.toDoubleValue(valueC);
                        // Reject values outside the accepted ranges
                        if (numberA > 100 | numberB > 150 | numberC > 150 | numberA <= 0 | numberB < 0 | numberC < 0){
                            // Reached when A is not above 0 or is over 100, or B or C is outside
                            // 0–150. A divides the next screen's results, so 0 is rejected; 100 and
                            // 150 pass and 150.5 is rejected. The message comes from toast_layout,
                            // shown centred.
                            LayoutInflater layoutInflater = getLayoutInflater();
                            View layout = layoutInflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast));

                            // A custom view on the application context replaces the plain text
                            // toast used above, and it stays for the long duration.
                            Toast toast = new Toast(getApplicationContext());
                            toast.setGravity(Gravity.CENTER, 0,0);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }else{
                            Intent intent = new Intent(Drivedrivendata.this, ReadingActivity.class);
                            // The fields are read afresh and sent as typed rather than as
                            // formatted numbers, so an entry of "7.50" reaches the next screen as
                            // "7.50", not "7.5".
                            valueA = inputA.getText().toString();
                            intent.putExtra("value9", valueA);
                            valueB = inputB.getText().toString();
                            intent.putExtra("value10", valueB);
                            valueC = inputC.getText().toString();
                            intent.putExtra("value11", valueC);
                            intent.putExtra("value2", extra2);
                            intent.putExtra("value3", extra3);
                            intent.putExtra("value4", extra4);
                            intent.putExtra("value6", extra6);
                            intent.putExtra("value7", extra7);
                            intent.putExtra("value8", extra8);
                            startActivity(intent);
                            // Finishing after startActivity removes this screen, so Back from
                            // ReadingActivity skips it.
                            finish();
                        }
                    }
                }
            });
        }
    }
