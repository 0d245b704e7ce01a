/*
 * Collects nine shaft alignment readings, checks each against a tolerance, and combines them with
 * nine numbers passed in by the launching screen into twelve results for ResultatActivity2.
 * onCreate binds the input fields, reads the extras value2 to value4 and value6 to value11 as
 * text, and parses them into the prevValue fields, which then stay fixed for the life of the
 * screen. The button handler validates and parses the fields, checks their ranges, computes the
 * halfDiff terms and results, and sends each result as a string extra before closing this screen.
 * All state sits in public fields that each button press overwrites.
 */
package com.gartenor.dialalignment;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.text.StringHelper;

public class ReadingActivity2 extends AppCompatActivity {
    public Button calculateButton;
    /**
     * Each reading r2 to r4, f1, f2, f4 and f6 to f8 has an EditText, its raw text, a Value parsed
     * for the tolerance check and an Amount parsed from the same text for the formulas. The Base
     * fields are constant zero terms set in the click handler.
     */
    public Double f1Amount;
    public Double f1Base;
    public Double f1Value;
    public String f1Text;
    public EditText f1Field;
    public Double f2Amount;
    public Double f2Value;
    public String f2Text;
    public EditText f2Field;
    public Double f4Amount;
    public Double baseF4;
    public Double f4Value;
    public String f4Text;
    public EditText f4Field;
    public Double f6Amount;
    public Double f6Value;
    public String f6Text;
    public EditText f6Field;
    public Double f7Amount;
    public Double f7Value;
    public String f7Text;
    public EditText f7Field;
    public Double f8Amount;
    public Double f8Value;
    public String f8Text;
    public EditText f8Field;
    public Double r2Amount;
    public Double r2Base;
    public Double r2Value;
    public String r2Text;
    public EditText r2Field;
    public Double r3Amount;
    public Double r3Value;
    public String r3Text;
    public EditText r3Field;
    public Double r4Amount;
    public Double r4Value;
    public String r4Text;
    public EditText r4Field;
    /**
     * Each result is kept as a Double and as its toString form, and the string is sent to
     * ResultatActivity2 under the key valueN with the same N.
     */
    public Double resultValue1;
    public String resultText1;
    public Double resultValue2;
    public String resultText2;
    public Double resultValue3;
    public String resultText3;
    public Double resultValue4;
    public String resultText4;
    public Double resultValue5;
    public String resultText5;
    public Double resultValue6;
    public String resultText6;
    public Double resultValue7;
    public String resultText7;
    public Double resultValue8;
    public String resultText8;
    public Double resultValue9;
    public String resultText9;
    public Double resultValue10;
    public String resultText10;
    public Double resultValue11;
    public String resultText11;
    public Double resultValue12;
    public String resultText12;
    /**
     * halfDiff1 is always 0, because both of its inputs are set to 0 before it is computed.
     * halfDiff2 to halfDiff4 are half the difference of two f readings.
     */
    public Double halfDiff1;
    public Double halfDiff2;
    public Double halfDiff3;
    public Double halfDiff4;
    /**
     * Parsed once in onCreate from the incoming extras and only read afterwards. No extra value1
     * or value5 is read, so there is no prevValue1 or prevValue5.
     */
    public Double prevValue10;
    public Double prevValue11;
    public Double prevValue2;
    public Double prevValue3;
    public Double prevValue4;
    public Double prevValue6;
    public Double prevValue7;
    public Double prevValue8;
    public Double prevValue9;
    /**
     * Both are 0 for the life of the screen, so every formula term that subtracts them is
     * unchanged by them.
     */
    public Double zeroOffset1;
    public Double zeroOffset2;
    public String prevText2;
    public String prevText3;
    public String prevText4;
    public String prevText6;
    public String prevText7;
    public String prevText8;
    public String prevText9;
    public String prevText10;
    public String prevText11;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window. This must run before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_reading2);
        // Each id must exist in activity_reading2. Otherwise findViewById returns null and the
        // first use of that field in the click handler fails.
        this.r2Field = findViewById(R.id.et_r2);
        this.r3Field = findViewById(R.id.et_r3);
        this.r4Field = findViewById(R.id.et_r4);
        this.f2Field = findViewById(R.id.et_f2);
        this.f1Field = findViewById(R.id.et_f1);
        this.f4Field = findViewById(R.id.et_f4);
        this.f6Field = findViewById(R.id.et_f6);
        this.f7Field = findViewById(R.id.et_f7);
        this.f8Field = findViewById(R.id.et_f8);
        // The extra keys must match the keys the launching screen puts. A missing key leaves that
        // text unset before it reaches StringHelper.toDoubleValue.
        this.prevText2 = getIntent().getExtras().getString("value2");
        this.prevText3 = getIntent().getExtras().getString("value3");
        this.prevText4 = getIntent().getExtras().getString("value4");
        this.prevText6 = getIntent().getExtras().getString("value6");
        this.prevText7 = getIntent().getExtras().getString("value7");
        this.prevText8 = getIntent().getExtras().getString("value8");
        this.prevText9 = getIntent().getExtras().getString("value9");
        this.prevText10 = getIntent().getExtras().getString("value10");
        this.prevText11 = getIntent().getExtras().getString("value11");
        this.zeroOffset1 = 0.0d;
        this.prevValue2 = StringHelper.toDoubleValue(this.prevText2);
        this.prevValue3 = StringHelper.toDoubleValue(this.prevText3);
        this.prevValue4 = StringHelper.toDoubleValue(this.prevText4);
        this.zeroOffset2 = this.zeroOffset1;
        this.prevValue6 = StringHelper.toDoubleValue(this.prevText6);
        this.prevValue7 = StringHelper.toDoubleValue(this.prevText7);
        this.prevValue8 = StringHelper.toDoubleValue(this.prevText8);
        this.prevValue9 = StringHelper.toDoubleValue(this.prevText9);
        this.prevValue10 = StringHelper.toDoubleValue(this.prevText10);
        this.prevValue11 = StringHelper.toDoubleValue(this.prevText11);
        // The listener holds the whole calculation, so nothing is computed until the button is
        // pressed, and each press recomputes from the current field text.
        this.calculateButton = findViewById(R.id.button8);
        this.calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All nine fields must hold numbers before any parsing. The first blank or
                // non-numeric field stops the handler with a toast, and nothing is computed or sent.
                if (!StringHelper.isNumber(ReadingActivity2.this.r2Field) || !StringHelper.isNumber(ReadingActivity2.this.r3Field) || !StringHelper.isNumber(ReadingActivity2.this.r4Field) || !StringHelper.isNumber(ReadingActivity2.this.f2Field) || !StringHelper.isNumber(ReadingActivity2.this.f1Field) || !StringHelper.isNumber(ReadingActivity2.this.f4Field) || !StringHelper.isNumber(ReadingActivity2.this.f6Field) || !StringHelper.isNumber(ReadingActivity2.this.f7Field) || !StringHelper.isNumber(ReadingActivity2.this.f8Field)) {
                    Toast.makeText(ReadingActivity2.this, "Please enter your shaft alignment Reading", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each Value field is used only for the range check that follows. Parsing happens
                // only after every field has passed isNumber.
                ReadingActivity2.this.r2Text = ReadingActivity2.this.r2Field.getText().toString();
                ReadingActivity2.this.r2Value = StringHelper.toDoubleValue(ReadingActivity2.this.r2Text);
                ReadingActivity2.this.r3Text = ReadingActivity2.this.r3Field.getText().toString();
                ReadingActivity2.this.r3Value = StringHelper.toDoubleValue(ReadingActivity2.this.r3Text);
                ReadingActivity2.this.r4Text = ReadingActivity2.this.r4Field.getText().toString();
                ReadingActivity2.this.r4Value = StringHelper.toDoubleValue(ReadingActivity2.this.r4Text);
                ReadingActivity2.this.f2Text = ReadingActivity2.this.f2Field.getText().toString();
                ReadingActivity2.this.f2Value = StringHelper.toDoubleValue(ReadingActivity2.this.f2Text);
                ReadingActivity2.this.f1Text = ReadingActivity2.this.f1Field.getText().toString();
                ReadingActivity2.this.f1Value = StringHelper.toDoubleValue(ReadingActivity2.this.f1Text);
                ReadingActivity2.this.f4Text = ReadingActivity2.this.f4Field.getText().toString();
                ReadingActivity2.this.f4Value = StringHelper.toDoubleValue(ReadingActivity2.this.f4Text);
                ReadingActivity2.this.f6Text = ReadingActivity2.this.f6Field.getText().toString();
                ReadingActivity2.this.f6Value = StringHelper.toDoubleValue(ReadingActivity2.this.f6Text);
                ReadingActivity2.this.f7Text = ReadingActivity2.this.f7Field.getText().toString();
                ReadingActivity2.this.f7Value = StringHelper.toDoubleValue(ReadingActivity2.this.f7Text);
                ReadingActivity2.this.f8Text = ReadingActivity2.this.f8Field.getText().toString();
                ReadingActivity2.this.f8Value = StringHelper.toDoubleValue(ReadingActivity2.this.f8Text);
                // Any reading outside the accepted tolerance shows the warning toast
                if ((ReadingActivity2.this.r2Value > 0.05d) | (ReadingActivity2.this.r3Value > 0.1d) | (ReadingActivity2.this.r4Value > 0.05d) | (ReadingActivity2.this.f2Value > 0.05d) | (ReadingActivity2.this.f1Value > 0.1d) | (ReadingActivity2.this.f4Value > 0.05d) | (ReadingActivity2.this.f6Value > 0.05d) | (ReadingActivity2.this.f7Value > 0.1d) | (ReadingActivity2.this.f8Value > 0.05d) | (ReadingActivity2.this.r2Value < -0.05d) | (ReadingActivity2.this.r3Value < -0.1d) | (ReadingActivity2.this.r4Value < -0.05d) | (ReadingActivity2.this.f2Value < -0.05d) | (ReadingActivity2.this.f1Value < -0.1d) | (ReadingActivity2.this.f4Value < -0.05d) | (ReadingActivity2.this.f6Value < -0.05d) | (ReadingActivity2.this.f7Value < -0.1d) | (ReadingActivity2.this.f8Value < -0.05d)) {
                    // Shows the custom layout toast_layoutb centered for the long duration. The
                    // return stops before any result is computed, so the user must change the
                    // readings and press again.
                    View toastView = ReadingActivity2.this.getLayoutInflater().inflate(R.layout.toast_layoutb, (ViewGroup) ReadingActivity2.this.findViewById(R.id.toastb));
                    Toast toast = new Toast(ReadingActivity2.this.getApplicationContext());
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastView);
                    toast.show();
                    return;
                }
                // The text is read again from the fields. Since nothing changes them in between,
                // the Amounts below hold the same numbers as the Values checked above.
                ReadingActivity2.this.r2Text = ReadingActivity2.this.r2Field.getText().toString();
                ReadingActivity2.this.r3Text = ReadingActivity2.this.r3Field.getText().toString();
                ReadingActivity2.this.r4Text = ReadingActivity2.this.r4Field.getText().toString();
                ReadingActivity2.this.f2Text = ReadingActivity2.this.f2Field.getText().toString();
                ReadingActivity2.this.f1Text = ReadingActivity2.this.f1Field.getText().toString();
                ReadingActivity2.this.f4Text = ReadingActivity2.this.f4Field.getText().toString();
                ReadingActivity2.this.f6Text = ReadingActivity2.this.f6Field.getText().toString();
                ReadingActivity2.this.f7Text = ReadingActivity2.this.f7Field.getText().toString();
                ReadingActivity2.this.f8Text = ReadingActivity2.this.f8Field.getText().toString();
                // r2Base, f1Base and baseF4 are always 0. They sit in the formulas where a reading
                // would otherwise be subtracted, so those terms drop out.
                ReadingActivity2.this.r2Base = 0.0d;
                ReadingActivity2.this.r2Amount = StringHelper.toDoubleValue(ReadingActivity2.this.r2Text);
                ReadingActivity2.this.r3Amount = StringHelper.toDoubleValue(ReadingActivity2.this.r3Text);
                ReadingActivity2.this.r4Amount = StringHelper.toDoubleValue(ReadingActivity2.this.r4Text);
                ReadingActivity2.this.f1Amount = StringHelper.toDoubleValue(ReadingActivity2.this.f1Text);
                ReadingActivity2.this.f2Amount = StringHelper.toDoubleValue(ReadingActivity2.this.f2Text);
                ReadingActivity2.this.f1Base = 0.0d;
                ReadingActivity2.this.f4Amount = StringHelper.toDoubleValue(ReadingActivity2.this.f4Text);
                ReadingActivity2.this.baseF4 = 0.0d;
                ReadingActivity2.this.f6Amount = StringHelper.toDoubleValue(ReadingActivity2.this.f6Text);
                ReadingActivity2.this.f7Amount = StringHelper.toDoubleValue(ReadingActivity2.this.f7Text);
                ReadingActivity2.this.f8Amount = StringHelper.toDoubleValue(ReadingActivity2.this.f8Text);
                // halfDiff1 is always (0 - 0) / 2 = 0. For the others, f6 0.04 and f4 0.02 give
                // halfDiff2 0.01, and f7 0.08 and f1 0.02 give halfDiff3 0.03.
                ReadingActivity2.this.halfDiff1 = (ReadingActivity2.this.baseF4 - ReadingActivity2.this.f1Base) / 2.0d;
                ReadingActivity2.this.halfDiff2 = (ReadingActivity2.this.f6Amount - ReadingActivity2.this.f4Amount) / 2.0d;
                ReadingActivity2.this.halfDiff3 = (ReadingActivity2.this.f7Amount - ReadingActivity2.this.f1Amount) / 2.0d;
                ReadingActivity2.this.halfDiff4 = (ReadingActivity2.this.f8Amount - ReadingActivity2.this.f2Amount) / 2.0d;
                // With the zero terms dropped, this is (halfDiff3 - prevValue7) / prevValue9 *
                // prevValue11 - (r3Amount - prevValue3) / 2. For example, halfDiff3 0.03,
                // prevValue7 0.01, prevValue9 100, prevValue11 200, r3Amount 0.06 and prevValue3
                // 0.02 give 0.04 - 0.02 = 0.02. DriveDrivendata2 passes on no prevValue9 of 0,
                // which would give Infinity or NaN.
                ReadingActivity2.this.resultValue1 = ((((ReadingActivity2.this.halfDiff3 - ReadingActivity2.this.prevValue7) - (ReadingActivity2.this.halfDiff1 - ReadingActivity2.this.zeroOffset2)) / ReadingActivity2.this.prevValue9) * ReadingActivity2.this.prevValue11) - (((ReadingActivity2.this.r3Amount - ReadingActivity2.this.prevValue3) - (ReadingActivity2.this.r2Base - ReadingActivity2.this.zeroOffset1)) / 2.0d);
                // This is resultValue1 with prevValue10 as the multiplier in place of prevValue11.
                // With the example numbers above and prevValue10 100, the result is 0.03 - 0.01 =
                // 0.02, divided by 100, times 100, minus 0.02, which gives 0.
                ReadingActivity2.this.resultValue2 = ((((ReadingActivity2.this.halfDiff3 - ReadingActivity2.this.prevValue7) - (ReadingActivity2.this.halfDiff1 - ReadingActivity2.this.zeroOffset2)) / ReadingActivity2.this.prevValue9) * ReadingActivity2.this.prevValue10) - (((ReadingActivity2.this.r3Amount - ReadingActivity2.this.prevValue3) - (ReadingActivity2.this.r2Base - ReadingActivity2.this.zeroOffset1)) / 2.0d);
                // This pairs halfDiff4 and halfDiff2 with the offsets prevValue8 and prevValue6,
                // and r4 and r2 with prevValue4 and prevValue2. It equals resultValue11 *
                // prevValue10 / 100 - resultValue12, up to rounding. resultValue4 below is the
                // same with prevValue11.
                ReadingActivity2.this.resultValue3 = ((((ReadingActivity2.this.halfDiff4 - ReadingActivity2.this.prevValue8) - (ReadingActivity2.this.halfDiff2 - ReadingActivity2.this.prevValue6)) / ReadingActivity2.this.prevValue9) * ReadingActivity2.this.prevValue10) - (((ReadingActivity2.this.r4Amount - ReadingActivity2.this.prevValue4) - (ReadingActivity2.this.r2Amount - ReadingActivity2.this.prevValue2)) / 2.0d);
                ReadingActivity2.this.resultValue4 = ((((ReadingActivity2.this.halfDiff4 - ReadingActivity2.this.prevValue8) - (ReadingActivity2.this.halfDiff2 - ReadingActivity2.this.prevValue6)) / ReadingActivity2.this.prevValue9) * ReadingActivity2.this.prevValue11) - (((ReadingActivity2.this.r4Amount - ReadingActivity2.this.prevValue4) - (ReadingActivity2.this.r2Amount - ReadingActivity2.this.prevValue2)) / 2.0d);
                // With halfDiff1 0 this reduces to halfDiff3 * 100 / prevValue9. For example,
                // halfDiff3 0.03 and prevValue9 100 give 0.03.
                ReadingActivity2.this.resultValue5 = ((ReadingActivity2.this.halfDiff3 - ReadingActivity2.this.halfDiff1) * 100.0d) / ReadingActivity2.this.prevValue9;
                // With r2Base 0 this is r3Amount / 2. For example, 0.06 gives 0.03.
                ReadingActivity2.this.resultValue6 = (ReadingActivity2.this.r3Amount - ReadingActivity2.this.r2Base) / 2.0d;
                ReadingActivity2.this.resultValue7 = ((ReadingActivity2.this.halfDiff4 - ReadingActivity2.this.halfDiff2) * 100.0d) / ReadingActivity2.this.prevValue9;
                // This uses the raw r4 and r2 readings without the prevValue offsets. For example,
                // r4 0.04 and r2 0.02 give 0.01.
                ReadingActivity2.this.resultValue8 = (ReadingActivity2.this.r4Amount - ReadingActivity2.this.r2Amount) / 2.0d;
                // With the zero terms dropped, this is (halfDiff3 - prevValue7) * 100 /
                // prevValue9. resultValue1 equals this times prevValue11 / 100 minus
                // resultValue10, and resultValue2 uses prevValue10 instead.
                ReadingActivity2.this.resultValue9 = (((ReadingActivity2.this.halfDiff3 - ReadingActivity2.this.prevValue7) - (ReadingActivity2.this.halfDiff1 - ReadingActivity2.this.zeroOffset2)) * 100.0d) / ReadingActivity2.this.prevValue9;
                // With the zero terms dropped, this is (r3Amount - prevValue3) / 2. For example,
                // 0.06 and 0.02 give 0.02.
                ReadingActivity2.this.resultValue10 = ((ReadingActivity2.this.r3Amount - ReadingActivity2.this.prevValue3) - (ReadingActivity2.this.r2Base - ReadingActivity2.this.zeroOffset1)) / 2.0d;
                // This is the offset counterpart of resultValue7, (halfDiff4 - prevValue8 -
                // halfDiff2 + prevValue6) * 100 / prevValue9.
                ReadingActivity2.this.resultValue11 = (((ReadingActivity2.this.halfDiff4 - ReadingActivity2.this.prevValue8) - (ReadingActivity2.this.halfDiff2 - ReadingActivity2.this.prevValue6)) * 100.0d) / ReadingActivity2.this.prevValue9;
                // This is the offset counterpart of resultValue8, ((r4Amount - prevValue4) -
                // (r2Amount - prevValue2)) / 2.
                ReadingActivity2.this.resultValue12 = ((ReadingActivity2.this.r4Amount - ReadingActivity2.this.prevValue4) - (ReadingActivity2.this.r2Amount - ReadingActivity2.this.prevValue2)) / 2.0d;
                // Results travel as strings from Double.toString, so the receiving screen gets the
                // full unrounded digits. A division by a prevValue9 of 0 would arrive as the text
                // Infinity or NaN.
                Intent intent = new Intent(ReadingActivity2.this, ResultatActivity2.class);
                ReadingActivity2.this.resultText1 = ReadingActivity2.this.resultValue1.toString();
                intent.putExtra("value1", ReadingActivity2.this.resultText1);
                ReadingActivity2.this.resultText2 = ReadingActivity2.this.resultValue2.toString();
                intent.putExtra("value2", ReadingActivity2.this.resultText2);
                ReadingActivity2.this.resultText3 = ReadingActivity2.this.resultValue3.toString();
                intent.putExtra("value3", ReadingActivity2.this.resultText3);
                ReadingActivity2.this.resultText4 = ReadingActivity2.this.resultValue4.toString();
                intent.putExtra("value4", ReadingActivity2.this.resultText4);
                ReadingActivity2.this.resultText5 = ReadingActivity2.this.resultValue5.toString();
                intent.putExtra("value5", ReadingActivity2.this.resultText5);
                ReadingActivity2.this.resultText6 = ReadingActivity2.this.resultValue6.toString();
                intent.putExtra("value6", ReadingActivity2.this.resultText6);
                ReadingActivity2.this.resultText7 = ReadingActivity2.this.resultValue7.toString();
                intent.putExtra("value7", ReadingActivity2.this.resultText7);
                ReadingActivity2.this.resultText8 = ReadingActivity2.this.resultValue8.toString();
                intent.putExtra("value8", ReadingActivity2.this.resultText8);
                ReadingActivity2.this.resultText9 = ReadingActivity2.this.resultValue9.toString();
                intent.putExtra("value9", ReadingActivity2.this.resultText9);
                ReadingActivity2.this.resultText10 = ReadingActivity2.this.resultValue10.toString();
                intent.putExtra("value10", ReadingActivity2.this.resultText10);
                ReadingActivity2.this.resultText11 = ReadingActivity2.this.resultValue11.toString();
                intent.putExtra("value11", ReadingActivity2.this.resultText11);
                ReadingActivity2.this.resultText12 = ReadingActivity2.this.resultValue12.toString();
                intent.putExtra("value12", ReadingActivity2.this.resultText12);
                // finish removes this screen from the back stack, so pressing Back on the results
                // screen does not return to these readings.
                ReadingActivity2.this.startActivity(intent);
                ReadingActivity2.this.finish();
            }
        });
    }
}
