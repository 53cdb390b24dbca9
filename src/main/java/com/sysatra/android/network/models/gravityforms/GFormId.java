/*
 * Holds an id that JSON may send either as a string or as a number, and remembers which form it
 * had so it can be written back the same way. The class annotation makes Gson use the nested
 * adapter wherever a GFormId field appears.
 */
package com.sysatra.android.network.models.gravityforms;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@com.google.gson.annotations.JsonAdapter(GFormId.JsonAdapter.class)
public class GFormId {
    public String string;

    boolean isInt;

    public class JsonAdapter extends TypeAdapter<GFormId> {
        @Override
        public void write(JsonWriter out, GFormId value) throws IOException {
            // Example: JSON 5 reads as string "5" with isInt true and is written back as the
            // number 5, while JSON "5" stays the string "5".
            if (value.isInt) {
                out.value(Integer.parseInt(value.string));
            } else {
                out.value(value.string);
            }
        }

        @Override
        public GFormId read(JsonReader in) throws IOException {
            GFormId id = new GFormId();
            JsonToken token = in.peek();
            // Any other token, such as null or an object, gives back an id with a null string and
            // isInt false.
            if (token.equals(JsonToken.STRING)) {
                id.string = in.nextString();
                id.isInt = false;
            } else if (token.equals(JsonToken.NUMBER)) {
                // nextInt throws if the number is fractional or too large for an int.
                id.string = String.valueOf(in.nextInt());
                id.isInt = true;
            }
            return id;
        }
    }
}
