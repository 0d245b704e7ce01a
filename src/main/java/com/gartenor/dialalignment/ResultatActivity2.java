package com.gartenor.dialalignment;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.StringHelper;

import java.text.DecimalFormat;

public class ResultatActivity2 extends AppCompatActivity {

    /**
     * Text targets for value1 to value8, matched one to one by the setText calls in onCreate.
     */
    public TextView shrView, shrlView, mmlView, mmrView, avView, rvView, ahView, rhView;
    /**
     * Images set from value9 to value12; the views ending in 1 take fg drawables and those ending
     * in 2 take rg drawables.
     */
    public ImageView indicatorVertical1,indicatorVertical2,indicatorHorizontal1,indicatorHorizontal2;
    /**
     * Extras as strings; null when a key is absent or was not put as a String.
     */
    public String text1,text2,text3,text4,text5,text6,text7,text8,
            text9,text10,text11,text12;
    public Double value1, value2, value3, value4, value5, value6, value7, value8,
            value9, value10, value11, value12;
    /**
     * Pattern with two optional fraction digits and no grouping: 7.456 becomes 7.46, 7.0 becomes 7
     * and 1234.5 becomes 1234.5.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("###.##");
    public Button homeButton;

    /**
     * A public void method taking one View is the signature Android needs for a handler named by a
     * layout's android:onClick attribute. If no installed app can handle the VIEW intent for this
     * URL, startActivity throws ActivityNotFoundException.
     */
    public void browser1(View view){

        String url= "https://play.google.com/store/apps/details?id=com.Shaftalign.dialalignment";

        // ACTION_VIEW with the parsed URL as data lets the system choose an app that can open this
        // kind of address.
        Intent i = new Intent(Intent.ACTION_VIEW);

        i.setData(Uri.parse(url));

        startActivity(i);


    };


    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Requests a window without the status bar before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Every id looked up below must exist in activity_resultat2; this layout shares its view
        // ids with activity_resultat.
        setContentView(R.layout.activity_resultat2);


        shrView = (TextView) findViewById(R.id.mSHR);
        shrlView = (TextView) findViewById(R.id.mSHRL);
        mmlView = (TextView) findViewById(R.id.mMML);
        mmrView = (TextView) findViewById(R.id.mMMR);
        avView = (TextView) findViewById(R.id.mAV);
        rvView = (TextView) findViewById(R.id.mRV);
        ahView = (TextView) findViewById(R.id.mAH);
        rhView = (TextView) findViewById(R.id.mRH);
        indicatorVertical1 = (ImageView)findViewById(R.id.imageView7);
        indicatorVertical2 = (ImageView)findViewById(R.id.imageView5);
        indicatorHorizontal1 = (ImageView)findViewById(R.id.imageView8);
        indicatorHorizontal2 = (ImageView)findViewById(R.id.imageView9);



        // Fails with a NullPointerException if the starting intent has no extras bundle at all.
        text1 = getIntent().getExtras().getString("value1");
        text2 = getIntent().getExtras().getString("value2");
        text3 = getIntent().getExtras().getString("value3");
        text4 = getIntent().getExtras().getString("value4");
        text5 = getIntent().getExtras().getString("value5");
        text6 = getIntent().getExtras().getString("value6");
        text7 = getIntent().getExtras().getString("value7");
        text8 = getIntent().getExtras().getString("value8");
        text9 = getIntent().getExtras().getString("value9");
        text10 = getIntent().getExtras().getString("value10");
        text11 = getIntent().getExtras().getString("value11");
        text12 = getIntent().getExtras().getString("value12");



        // All of the parsing happens in StringHelper; the formatting and band tests below only see
        // its result.
        value1 = StringHelper.toDoubleValue(text1);
        value2 = StringHelper.toDoubleValue(text2);
        value3 = StringHelper.toDoubleValue(text3);
        value4 = StringHelper.toDoubleValue(text4);
        value5 = StringHelper.toDoubleValue(text5);
        value6 = StringHelper.toDoubleValue(text6);
        value7 = StringHelper.toDoubleValue(text7);
        value8 = StringHelper.toDoubleValue(text8);
        value9 = StringHelper.toDoubleValue(text9);
        value10 = StringHelper.toDoubleValue(text10);
        value11 = StringHelper.toDoubleValue(text11);
        value12 = StringHelper.toDoubleValue(text12);




        // Values 1 to 8 go straight to text; for example 0.125 is shown as 0.12 under half-even
        // rounding.
        shrView.setText(decimalFormat.format(value1));
        shrlView.setText(decimalFormat.format(value2));
        mmlView.setText(decimalFormat.format(value3));
        mmrView.setText(decimalFormat.format(value4));
        avView.setText(decimalFormat.format(value5));
        rvView.setText(decimalFormat.format(value6));
        ahView.setText(decimalFormat.format(value7));
        rhView.setText(decimalFormat.format(value8));








        // Zero gives imagerga. Negatives use imagefgd for -0.05 up to zero, imagefge for -0.1 up
        // to just below -0.05, and imagefgf below -0.1. Positives use imagefga up to 0.05,
        // imagefgb up to 0.1, and imagefgc above it. Worked case: 0.12 fails the 0.05 and 0.1
        // tests and reaches imagefgc. A NaN fails every test, so the image from the layout stays.
        if (value9==0){
            indicatorVertical1.setImageResource(R.drawable.imagerga);

        }else if (value9<0){
            // The pair of tests is an inclusive bound, so -0.05 exactly selects imagefgd rather
            // than imagefge.
            if (value9 > -0.05 || value9 == -0.05) {
                indicatorVertical1.setImageResource(R.drawable.imagefgd);

            } else if (value9 > -0.1 || value9 == -0.1) {
                indicatorVertical1.setImageResource(R.drawable.imagefge);

            } else if (value9 < -0.1) {
                indicatorVertical1.setImageResource(R.drawable.imagefgf);

            }

        }else if (value9 > 0) {

            if (value9 < 0.05 || value9 == 0.05) {
                indicatorVertical1.setImageResource(R.drawable.imagefga);

            } else if (value9<0.1 || value9 == 0.1) {
                indicatorVertical1.setImageResource(R.drawable.imagefgb);

            } else if (value9>0.1) {
                indicatorVertical1.setImageResource(R.drawable.imagefgc);


            }

        }


        // Same thresholds as value9, with rg images: imagergb, imagergd and imagerge for
        // negatives, and imagergc, imagergf and imagergj for positives.
        if (value10==0){
            indicatorVertical2.setImageResource(R.drawable.imagerga);

        }else if (value10<0){
            if (value10 > -0.05 || value10 == -0.05) {
                indicatorVertical2.setImageResource(R.drawable.imagergb);

            } else if (value10 > -0.1 || value10 == -0.1) {
                indicatorVertical2.setImageResource(R.drawable.imagergd);

            } else if (value10 < -0.1) {
                indicatorVertical2.setImageResource(R.drawable.imagerge);

            }

        }else if (value10 > 0) {

            if (value10 < 0.05 || value10 == 0.05) {
                indicatorVertical2.setImageResource(R.drawable.imagergc);

            } else if (value10<0.1 || value10 == 0.1) {
                indicatorVertical2.setImageResource(R.drawable.imagergf);

            } else if (value10>0.1) {
                indicatorVertical2.setImageResource(R.drawable.imagergj);

            }

        }


        // Repeats the value9 thresholds and fg images for the first horizontal indicator.
        if (value11==0){
            indicatorHorizontal1.setImageResource(R.drawable.imagerga);

        }else if (value11<0){
            if (value11 > -0.05 || value11 == -0.05) {
                indicatorHorizontal1.setImageResource(R.drawable.imagefgd);

            } else if (value11 > -0.1 || value11 == -0.1) {
                indicatorHorizontal1.setImageResource(R.drawable.imagefge);

            } else if (value11 < -0.1) {
                indicatorHorizontal1.setImageResource(R.drawable.imagefgf);

            }

        }else if (value11 > 0) {

            if (value11 < 0.05 || value11 == 0.05) {
                indicatorHorizontal1.setImageResource(R.drawable.imagefga);

            } else if (value11<0.1 || value11 == 0.1) {
                indicatorHorizontal1.setImageResource(R.drawable.imagefgb);

            } else if (value11>0.1) {
                indicatorHorizontal1.setImageResource(R.drawable.imagefgc);

            }

        }


        // Repeats the value10 thresholds and rg images for the second horizontal indicator.
        if (value12==0){
            indicatorHorizontal2.setImageResource(R.drawable.imagerga);

        }else if (value12<0){
            if (value12 > -0.05 || value12 == -0.05) {
                indicatorHorizontal2.setImageResource(R.drawable.imagergb);

            } else if (value12 > -0.1 || value12 == -0.1) {
                indicatorHorizontal2.setImageResource(R.drawable.imagergd);

            } else if (value12 < -0.1) {
                indicatorHorizontal2.setImageResource(R.drawable.imagerge);

            }

        }else if (value12 > 0) {

            if (value12 < 0.05 || value12 == 0.05) {
                indicatorHorizontal2.setImageResource(R.drawable.imagergc);

            } else if (value12<0.1 || value12 == 0.1) {
                indicatorHorizontal2.setImageResource(R.drawable.imagergf);

            } else if (value12>0.1) {
                indicatorHorizontal2.setImageResource(R.drawable.imagergj);

            }

        }






        homeButton = (Button)findViewById(R.id.button9);

        // Opens MainActivity and then finishes this activity, so Back from the main screen does
        // not lead back to these results.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent(getApplicationContext(),MainActivity.class);

                startActivity(intent);

                finish();

            }
        });



    }



}
