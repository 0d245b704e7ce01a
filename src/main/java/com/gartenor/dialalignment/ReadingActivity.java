/*
 * Takes six dial readings typed on screen (R2, R3, R4 and F2, F3, F4), checks that each is numeric
 * and inside a fixed band, and turns them into adjust, offset and tolerance figures for a result
 * screen. The launching intent supplies baseline readings, a scale divisor and two slopes as
 * string extras, which onCreate parses once into fields. The submit button's click listener does
 * the rest: validation, range check, arithmetic, then it starts ResultatActivity with twelve
 * string extras and finishes this screen. All state lives in public fields shared by onCreate and
 * that listener, so onCreate must finish before any click is handled.
 */
package com.gartenor.dialalignment;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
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

/**
 * Every working value is a public field, so the anonymous click listener reads and overwrites the
 * same fields on each click instead of using locals.
 */
public class ReadingActivity extends AppCompatActivity {

   public Button submitButton;
   /**
    * The six input fields are read only when the button is clicked, not as the user types.
    */
   public EditText r2Field, r3Field, r4Field, f2Field, f3Field, f4Field;

   /**
    * Raw extras: value2 to value4 and value6 to value8 become baselines, and value9 to value11
    * become the divisor and the two slopes. value5 is not read.
    */
   public String inputValue2, inputValue3, inputValue4, inputValue6,
           inputValue7, inputValue8, inputValue9, inputValue10, inputValue11;

   public String entryR2Text, entryR3Text, entryR4Text,
           entryF2Text, entryF3Text, entryF4Text;

   /**
    * These are boxed Doubles, so each one must be non-null by the time the listener's arithmetic
    * unboxes it, or Java throws NullPointerException.
    */
   public Double scaleFactor,
           inputBaseR2,
           inputBaseR3,
           inputBaseR4,
           inputBaseF2,
           inputBaseF3,
           inputBaseF4,
           slopeFront,
           slopeRear,
           zeroOffsetA, zeroOffsetB,
           initialZero, initialZeroB,
           entryR2Value, entryR3Value, entryR4Value,
           entryF2Value, entryF3Value, entryF4Value,
           measuredR2, measuredR4, measuredR3,
           measuredF2, measuredF4, measuredF3,
           adjustA, adjustB, adjustC, adjustD,
           offsetA, offsetB, offsetC, offsetD,
           toleranceA, toleranceB, toleranceC, toleranceD;

   /**
    * String forms of the twelve results, kept only until they are put into the outgoing intent.
    */
   public String outputValue1, outputValue2, outputValue3, outputValue4,
           outputValue5, outputValue6, outputValue7, outputValue8,
           outputValue9, outputValue10, outputValue11, outputValue12;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // Remove notification bar
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

      // Set layout view
      setContentView(R.layout.activity_reading);


      // ------ UI access--------------
      r2Field = findViewById(R.id.et_r2);
      r3Field = findViewById(R.id.et_r3);
      r4Field = findViewById(R.id.et_r4);
      f2Field = findViewById(R.id.et_f2);
      f3Field = findViewById(R.id.et_f3);
      f4Field = findViewById(R.id.et_f4);

      // -------- Get values from intent message
      inputValue2 = getIntent().getExtras().getString("value2");
      inputValue3 = getIntent().getExtras().getString("value3");
      inputValue4 = getIntent().getExtras().getString("value4");
      inputValue6 = getIntent().getExtras().getString("value6");
      inputValue7 = getIntent().getExtras().getString("value7");
      inputValue8 = getIntent().getExtras().getString("value8");
      inputValue9 = getIntent().getExtras().getString("value9");
      inputValue10 = getIntent().getExtras().getString("value10");
      inputValue11 = getIntent().getExtras().getString("value11");


      // Both initial zero references stay 0.0, and the listener also sets zeroOffsetA and
      // zeroOffsetB to 0.0, so every (zeroOffset - initialZero) term below evaluates to zero with
      // these values.
      initialZero = 0.0;
      initialZeroB = 0.0;


      // Each baseline is subtracted from the matching live reading in the adjust and tolerance
      // formulas, but not in the offset formulas.
      inputBaseR2 = StringHelper.toDoubleValue(inputValue2);
      inputBaseR3 = StringHelper.toDoubleValue(inputValue3);
      inputBaseR4 = StringHelper.toDoubleValue(inputValue4);
      inputBaseF2 = StringHelper.toDoubleValue(inputValue6);
      inputBaseF3 = StringHelper.toDoubleValue(inputValue7);
      inputBaseF4 = StringHelper.toDoubleValue(inputValue8);
      // Divisor for every front-side term. Drivedrivendata passes on no zero, which would make the
      // Double results Infinity or NaN.
      scaleFactor = StringHelper.toDoubleValue(inputValue9);
      // slopeFront multiplies adjustB and adjustD, and slopeRear multiplies adjustA and adjustC.
      // Apart from the slope, each pair shares the same expression.
      slopeFront = StringHelper.toDoubleValue(inputValue10);
      slopeRear = StringHelper.toDoubleValue(inputValue11);


      // Get button mapping
      submitButton = this.findViewById(R.id.button8);
      // Click listener execution
      submitButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {

            // All six fields must hold numbers before any parsing. One empty or non-numeric field
            // shows the short toast and nothing is computed.
            if (!StringHelper.isNumber(r2Field) || !StringHelper.isNumber(r3Field)
                    || !StringHelper.isNumber(r4Field) || !StringHelper.isNumber(f2Field)
                    || !StringHelper.isNumber(f3Field) || !StringHelper.isNumber(f4Field)) {
               Toast.makeText(ReadingActivity.this, "Please enter your shaft alignment Reading", Toast.LENGTH_SHORT).show();

            }else{

               // This first parse only feeds the range check. R3 and F3 may lie in [-0.1, 0.1] and
               // the other four in [-0.05, 0.05], bounds included because the tests are strict.
               // For example, R2 = 0.06 fails while R3 = 0.06 passes.
               entryR2Text = r2Field.getText().toString();
               entryR2Value = StringHelper.toDoubleValue(entryR2Text); // Convert string string to double variable
               entryR3Text = r3Field.getText().toString();
               entryR3Value = StringHelper.toDoubleValue(entryR3Text); // Convert string string to double variable
               entryR4Text = r4Field.getText().toString();
               entryR4Value = StringHelper.toDoubleValue(entryR4Text); // Convert string string to double variable
               entryF2Text = f2Field.getText().toString();
               entryF2Value = StringHelper.toDoubleValue(entryF2Text); // Convert string string to double variable
               entryF3Text = f3Field.getText().toString();
               entryF3Value = StringHelper.toDoubleValue(entryF3Text); // Convert string string to double variable
               entryF4Text = f4Field.getText().toString();
               entryF4Value = StringHelper.toDoubleValue(entryF4Text); // Convert string string to double variable


               // Any reading outside its allowed range shows the warning toast
               if (entryR2Value > 0.05 | entryR3Value > 0.1 | entryR4Value > 0.05 |
                       entryF2Value > 0.05 | entryF3Value > 0.1 | entryF4Value > 0.05 |
                       entryR2Value < -0.05 | entryR3Value < -0.1 | entryR4Value < -0.05 |
                       entryF2Value < -0.05 | entryF3Value < -0.1 | entryF4Value < -0.05
                       ) {

                  // Get layout inflater resource
                  LayoutInflater inflater = getLayoutInflater();
                  // Assign inflater resource to custom toast and associated values
                  View layout = inflater.inflate(R.layout.toast_layoutb, (ViewGroup) findViewById(R.id.toastb));
                  // Get current context reference
                  Context context = getApplicationContext();

                  // Instantiate Toast object
                  Toast toast = new Toast(context);
                  // Toast message location on screen
                  toast.setGravity(Gravity.CENTER, 0, 0);
                  // Set Toast message duration
                  toast.setDuration(Toast.LENGTH_LONG);
                  // Set view for toast
                  toast.setView(layout);
                  // Show toast
                  toast.show();

               } else {

                  // ------ UI access-- Used to grab input in case they change input on Screen- ------
                  entryR2Text = r2Field.getText().toString();
                  // The texts are read and parsed again here, and only these later values reach
                  // the formulas.
                  entryR3Text = r3Field.getText().toString();
                  entryR4Text = r4Field.getText().toString();
                  entryF2Text = f2Field.getText().toString();
                  entryF3Text = f3Field.getText().toString();
                  entryF4Text = f4Field.getText().toString();


                  // Held at zero, so the R3 and F3 terms reduce to the reading minus its baseline.
                  zeroOffsetA = 0.0;


                  measuredR2 = StringHelper.toDoubleValue(entryR2Text);


                  measuredR3 = StringHelper.toDoubleValue(entryR3Text);


                  measuredR4 = StringHelper.toDoubleValue(entryR4Text);


                  zeroOffsetB = 0.0;


                  measuredF2 = StringHelper.toDoubleValue(entryF2Text);


                  measuredF3 = StringHelper.toDoubleValue(entryF3Text);


                  measuredF4 = StringHelper.toDoubleValue(entryF4Text);


                  // The F part is divided by scaleFactor and multiplied by the slope, and the R
                  // part is halved. For example, F3 = 0.04 with baseline 0.01, scaleFactor 200 and
                  // slopeFront 100 gives 100 * 0.03 / 200 = 0.015. R3 = 0.06 with baseline 0.02
                  // gives 0.04 / 2 = 0.02, so adjustB = -0.005.
                  adjustB = slopeFront * (((measuredF3 - inputBaseF3) - (zeroOffsetB - initialZeroB)) / (scaleFactor)) -
                          ((measuredR3 - inputBaseR3) - (zeroOffsetA - initialZero)) / 2;
                  adjustA = slopeRear * (((measuredF3 - inputBaseF3) - (zeroOffsetB - initialZeroB)) / (scaleFactor)) -
                          ((measuredR3 - inputBaseR3) - (zeroOffsetA - initialZero)) / 2;
                  // C and D use the spread between positions 4 and 2 on each side, each reading
                  // corrected by its own baseline, instead of position 3 alone.
                  adjustD = slopeFront * (((measuredF4 - inputBaseF4) - (measuredF2 - inputBaseF2)) / (scaleFactor)) -
                          ((measuredR4 - inputBaseR4) - (measuredR2 - inputBaseR2)) / 2;
                  adjustC = slopeRear * (((measuredF4 - inputBaseF4) - (measuredF2 - inputBaseF2)) / (scaleFactor)) -
                          ((measuredR4 - inputBaseR4) - (measuredR2 - inputBaseR2)) / 2;


                  // Offsets use the raw readings with no baseline subtraction. F terms are scaled
                  // by 100 / scaleFactor and R terms are halved. For example, F4 = 0.03, F2 = 0.01
                  // and scaleFactor 200 give offsetC = 0.02 * 100 / 200 = 0.01.
                  offsetA = (measuredF3 - zeroOffsetB) * 100 / (scaleFactor);
                  offsetB = (measuredR3 - zeroOffsetA) / 2;
                  offsetC = (measuredF4 - measuredF2) * 100 / (scaleFactor);
                  offsetD = (measuredR4 - measuredR2) / 2;

                  // Tolerances are the baseline-corrected counterparts of the offsets. The F term
                  // matches the bracket inside the adjust formulas, but is multiplied by 100
                  // instead of by a slope.
                  toleranceA = (((measuredF3 - inputBaseF3) - (zeroOffsetB - initialZeroB)) * 100 / (scaleFactor));
                  toleranceB = ((measuredR3 - inputBaseR3) - (zeroOffsetA - initialZero)) / 2;
                  toleranceC = (((measuredF4 - inputBaseF4) - (measuredF2 - inputBaseF2)) * 100 / (scaleFactor));
                  toleranceD = ((measuredR4 - inputBaseR4) - (measuredR2 - inputBaseR2)) / 2;


                  // Pass the results on to the result screen
                  Intent intent1 = new Intent(ReadingActivity.this, ResultatActivity.class);


                  // Return Adjust
                  outputValue1 = adjustA.toString();
                  // The key order differs from the letter order: value3 carries adjustD and value4
                  // carries adjustC, so the receiving screen's keys decide which figure is which.
                  intent1.putExtra("value1", outputValue1);
                  outputValue2 = adjustB.toString();
                  intent1.putExtra("value2", outputValue2);
                  outputValue3 = adjustD.toString();
                  intent1.putExtra("value3", outputValue3);
                  outputValue4 = adjustC.toString();
                  intent1.putExtra("value4", outputValue4);

                  // Return Offset
                  outputValue5 = offsetA.toString();
                  // Offsets go out in letter order A to D as value5 to value8.
                  intent1.putExtra("value5", outputValue5);
                  outputValue6 = offsetB.toString();
                  intent1.putExtra("value6", outputValue6);
                  outputValue7 = offsetC.toString();
                  intent1.putExtra("value7", outputValue7);
                  outputValue8 = offsetD.toString();
                  intent1.putExtra("value8", outputValue8);

                  // Return Tolerance
                  outputValue9 = toleranceA.toString();
                  // Double.toString switches to scientific notation below 0.001, for example
                  // 1.5E-4, so the receiver must parse that form as well as plain decimals.
                  intent1.putExtra("value9", outputValue9);
                  outputValue10 = toleranceB.toString();
                  intent1.putExtra("value10", outputValue10);
                  outputValue11 = toleranceC.toString();
                  intent1.putExtra("value11", outputValue11);
                  outputValue12 = toleranceD.toString();
                  intent1.putExtra("value12", outputValue12);

                  // finish removes this screen from the back stack, so pressing back on the result
                  // screen does not return to these filled-in fields.
                  startActivity(intent1);
                  finish();
               }
            }
         }
      });
   }//end onCreate

}
