/*
 * Reads six shaft alignment tolerance values on the activity_shaft_align_spec2 layout and, when
 * all are numbers within range, forwards them as text to DriveDrivendata2. onCreate sets
 * fullscreen, loads the layout and finds the six inputs and the confirm button. The click handler
 * does all the work: a numeric check on each field, then parsing into the Double fields, then a
 * range test on each value. Any value out of range raises a custom toast and keeps this screen;
 * otherwise the texts go to the next screen and this one finishes.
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

public class ShaftAlignSpec2 extends AppCompatActivity{
    /**
     * These fields are written only by the click handler and remain null until a click finds all
     * six inputs numeric.
     */
    public String sr2Text;
    public String sr3Text;
    public String sr4Text;
    public String sf2Text;
    public String sf3Text;
    public String sf4Text;
    public Double sr2Value;
    public Double sr3Value;
    public Double sr4Value;
    public Double sf2Value;
    public Double sf3Value;
    public Double sf4Value;
    public EditText sr2Input;
    public EditText sr3Input;
    public EditText sr4Input;
    public EditText sf2Input;
    public EditText sf3Input;
    public EditText sf4Input;
    public Button confirmButton;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The flag is given as both value and mask, so this call sets fullscreen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_shaft_align_spec2);

        // These lookups must follow setContentView, since the views only exist once the layout is
        // inflated.
        sr2Input = findViewById(R.id.et_sr2);
        sr3Input = findViewById(R.id.et_sr3);
        sr4Input = findViewById(R.id.et_sr4);
        sf2Input = findViewById(R.id.et_sf2);
        sf3Input = findViewById(R.id.et_sf3);
        sf4Input = findViewById(R.id.et_sf4);

        confirmButton = findViewById(R.id.button3);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A field that is empty or holds no number is rejected here, before Double.valueOf
                // below.
                if((StringHelper.isNumber(sr2Input) && StringHelper.isNumber(sr3Input) && StringHelper.isNumber(sr4Input)
                        && StringHelper.isNumber(sf2Input) && StringHelper.isNumber(sf3Input) && StringHelper.isNumber(sf4Input))) {
                    //get text
                    sr2Text = sr2Input.getText().toString();
                    sr2Value = Double.valueOf(sr2Text);
                    sr3Text = sr3Input.getText().toString();
                    sr3Value = Double.valueOf(sr3Text);
                    sr4Text = sr4Input.getText().toString();
                    sr4Value = Double.valueOf(sr4Text);
                    sf2Text = sf2Input.getText().toString();
                    sf2Value = Double.valueOf(sf2Text);
                    sf3Text = sf3Input.getText().toString();
                    sf3Value = Double.valueOf(sf3Text);
                    sf4Text = sf4Input.getText().toString();
                    sf4Value = Double.valueOf(sf4Text);
                    //if any value is outside its allowed range, show error
                    if (sr2Value > 0.05 | sr3Value > 0.1 | sr4Value > 0.05 | sf2Value > 0.05 | sf3Value > 0.1 | sf4Value > 0.05
                            | sr2Value < -0.05 | sr3Value < -0.1 | sr4Value < -0.05 | sf2Value < -0.05 | sf3Value < -0.1 | sf4Value < -0.05) {
                        //show error
                        LayoutInflater inflater = getLayoutInflater();

                        // Reached when a value is out of bounds. The limits are ±0.1 for sr3 and
                        // sf3 and ±0.05 for the rest, inclusive. For example, sf4 = -0.05 passes
                        // but sf4 = -0.06 fails. Using | instead of || still evaluates every
                        // comparison, but the outcome is the same.
                        View layout = inflater.inflate(R.layout.toast_layoutb, (ViewGroup)
                                findViewById(R.id.toastb));

                        // Building the Toast directly lets it show the inflated toast_layoutb
                        // view, centred, for the long duration.
                        Toast errorMessage = new Toast(getApplicationContext());
                        errorMessage.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                        errorMessage.setDuration(Toast.LENGTH_LONG);
                        errorMessage.setView(layout);

                        errorMessage.show();
                    } else {

                        Intent i = new Intent(ShaftAlignSpec2.this, DriveDrivendata2.class);

                        // pass data to DriveDrivendata2
                        sr2Text = sr2Input.getText().toString();
                        // The text as typed is forwarded, not the parsed value, under keys value2
                        // to value4 for sr and value6 to value8 for sf. DriveDrivendata2 has to
                        // use the same keys to read them.
                        i.putExtra("value2", sr2Text);

                        sr3Text = sr3Input.getText().toString();
                        i.putExtra("value3", sr3Text);

                        sr4Text = sr4Input.getText().toString();
                        i.putExtra("value4", sr4Text);

                        sf2Text = sf2Input.getText().toString();
                        i.putExtra("value6", sf2Text);

                        sf3Text = sf3Input.getText().toString();
                        i.putExtra("value7", sf3Text);

                        sf4Text = sf4Input.getText().toString();
                        i.putExtra("value8", sf4Text);


                        startActivity(i);
                        // finish removes this screen once the next one starts, so the back button
                        // from DriveDrivendata2 skips it.
                        finish();
                    }

                } else {
                    // Reached when any of the six fields is empty or not a number; nothing is parsed
                    // or passed on.
                    Toast.makeText(ShaftAlignSpec2.this, "Please enter your shaft alignment specification", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
