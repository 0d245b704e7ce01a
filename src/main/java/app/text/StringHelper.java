package app.text;

import android.widget.EditText;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {
    public static Double toDoubleValue(String s) {
        return Double.parseDouble(s);

    }
    public static String concat(String a, String b){
        return a+b;
    }
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder,
                                                           String element) {

        // The result is the builder's whole content, so anything already in it comes before the
        // position description.
        builder.append(parser.getPositionDescription());
        builder.append(element);
        return builder.toString();
    }
    public static boolean isTextEqual(EditText input, String value){
        return (input.getText().toString().equals(value));
    }
    /**
     * Whether toDoubleValue reads the field's text without throwing, so an empty or blank field, a
     * lone "-" or "." is not a number.
     */
    public static boolean isNumber(EditText input){
        try {
            toDoubleValue(input.getText().toString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static StringBuilder newStringBuilder(String a) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        return sb;
    }
}
