package com.sysatra.android.network.models.gravityforms;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Form value that may arrive as a JSON string or number; numbers are kept as text and written back as numbers.
 */
@com.google.gson.annotations.JsonAdapter(GFormValue.JsonAdapter.class)
public class GFormValue {
    public String string;
    public boolean isInt;
    public boolean isDouble;

    /**
     * Gson must construct this adapter itself; as a non-static inner class it needs an enclosing
     * GFormValue instance, so creation depends on Gson's fallback instantiation rather than a
     * plain constructor.
     */
    public class JsonAdapter extends TypeAdapter<GFormValue> {
        @Override
        public void write(JsonWriter out, GFormValue value) throws IOException {
            // Integers are written back as JSON numbers, so 3 read from the server goes out as 3,
            // not "3".
            if (value.isInt) {
                // Assumes string still holds the text produced by read; a non-numeric string with
                // isInt set throws NumberFormatException here.
                out.value(Long.parseLong(value.string));
            } else if (value.isDouble) {
                out.value(Double.parseDouble(value.string));
            } else {
                out.value(value.string);
            }
        }

        @Override
        public GFormValue read(JsonReader reader) throws IOException {
            GFormValue value = new GFormValue();
            value.isInt = false;
            value.isDouble = false;

            JsonToken token = reader.peek();
            //any token other than a string or number leaves the value's string null

            if (token.equals(JsonToken.STRING)) {
                value.string = reader.nextString();
            } else if (token.equals(JsonToken.NUMBER)) {

                // Integers arrive as doubles too; 3 becomes 3.0 and is then recognised as whole
                // below.
                double doubleValue = reader.nextDouble();

                try {
                    // Whole values are stored without a fraction: 3.0 becomes "3". Values beyond
                    // int range are kept as long, so 3000000000 is stored as "3000000000".
                    if (doubleValue == Math.floor(doubleValue)) {
                        value.string = String.valueOf((long) doubleValue);
                        value.isInt = true;
                        return value;
                    }
                    // Fractional values keep Java's double text, for example 2.5 stays "2.5".
                    value.string = String.valueOf(doubleValue);
                    value.isDouble = true;
                    return value;
                } catch (NumberFormatException ignored) {
                }
            } else {
                // The token must be consumed so the reader stays positioned for the next field.
                reader.skipValue();
            }


            return value;
        }
    }
}
