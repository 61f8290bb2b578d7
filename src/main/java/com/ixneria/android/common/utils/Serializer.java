/*
 * Converts Entity objects and lists of them to JSON and back with a Gson instance that has custom
 * adapters. The constructor registers handlers for Email, Date and the boxed Double, Float and
 * Integer types. It then creates the Gson shared by all four conversion methods, so an instance is
 * ready as soon as it is constructed.
 */
package com.ixneria.android.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ixneria.android.core.common.error.exceptions.InvalidEmailException;
import com.ixneria.android.core.model.entities.Email;
import com.ixneria.android.core.model.entities.Entity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class Serializer {

    /**
     * Static, and every constructor call replaces it, so it holds the builder of the most recently
     * made Serializer. Each instance keeps the Gson it created at construction.
     */
    public static GsonBuilder gsonBuilder;
    private Gson gson;


    public Serializer() {

        gsonBuilder = new GsonBuilder();

        JsonSerializer<Email> emailSerializer = new JsonSerializer<Email>() {
            @Override
            public JsonElement serialize(Email src, Type typeOfSrc, JsonSerializationContext context) {
                // An Email is written as a plain JSON string of its toString() value.
                return (src == null) ? null : new JsonPrimitive(src.toString());
            }
        };

        // If the Email constructor rejects the text, the stack trace is printed and the result is
        // null. A bad address gives a null field instead of failing the whole parse.
        JsonDeserializer<Email> emailDeserializer = new JsonDeserializer<Email>() {
            public Email deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                    throws JsonParseException {
                Email email = null;
                try {
                    if(json != null)
                        email = new Email(json.getAsString());

                } catch (InvalidEmailException e) {
                    e.printStackTrace();
                }
                return email;
            }
        };


        // Reads the element as a string and parses it, and any failure gives 0.0. So "3.5" yields
        // 3.5, while "abc" or an object yields 0.0.
        JsonDeserializer<Double> doubleDeserializer = new JsonDeserializer<Double>() {
            public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                Double v;
                try {
                    v = Double.valueOf(json.getAsString());
                } catch (Exception e) {
                    v = 0.0;
                }

                return v;
            }
        };

        // Same fallback as for Double: a value that cannot be parsed becomes 0f.
        JsonDeserializer<Float> floatDeserializer = new JsonDeserializer<Float>() {
            public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                Float aFloat;
                try {
                    aFloat = Float.valueOf(json.getAsString());
                } catch (Exception e) {
                    aFloat = 0f;
                }

                return aFloat;
            }
        };


        // Integer.valueOf rejects decimals, so "3.5" becomes 0 just as "abc" does.
        JsonDeserializer<Integer> integerDeserializer = new JsonDeserializer<Integer>() {
            public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                Integer aInt;
                try {
                    aInt = Integer.valueOf(json.getAsString());
                } catch (Exception e) {
                    aInt = 0;
                }

                return aInt;
            }
        };


        // Dates are written as "yyyy-MM-dd HH:mm:ss" in UTC whatever the device time zone, and
        // each call makes a fresh formatter.
        JsonSerializer<Date> dateSerializer = new JsonSerializer<Date>()
        {
            @Override
            public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context)
            {
                String outputPattern = "yyyy-MM-dd HH:mm:ss";
                SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
                outputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String result = outputFormat.format(src);
                return new JsonPrimitive(result);
            }
        };


        // Reads the same UTC pattern the serializer writes. A round trip keeps the instant to the
        // second, and milliseconds are lost.
        JsonDeserializer<Date> dateDeserializer = new JsonDeserializer<Date>()
        {
            @Override
            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                    throws JsonParseException
            {
                try {
                    String inputPattern = "yyyy-MM-dd HH:mm:ss";
                    SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
                    inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    return inputFormat.parse(json.getAsString());
                }
                catch (ParseException e) {
                    // Text that does not match the pattern is printed as a stack trace and becomes
                    // a null date instead of an error.
                    e.printStackTrace();
                    return null;
                }
            }
        };


        // Only Email and Date get both directions; the numeric types are customized only when
        // reading JSON.
        gsonBuilder.registerTypeAdapter(Email.class, emailSerializer)
                .registerTypeAdapter(Email.class, emailDeserializer)
                .registerTypeAdapter(Date.class,dateSerializer)
                .registerTypeAdapter(Date.class, dateDeserializer)
                .registerTypeAdapter(Double.class, doubleDeserializer)
                .registerTypeAdapter(Float.class, floatDeserializer)
                .registerTypeAdapter(Integer.class, integerDeserializer);

        gson = gsonBuilder.create();
    }


    public String serializeAsJson (Entity entity) {
        return gson.toJson(entity);
    }

    public <T extends Entity> T deserializeFromJson(String string, Class<T> classOfT) throws IOException {
        return gson.fromJson(string, classOfT);
    }

    public String serializeAsJson (List<? extends Entity> entities) {
        return gson.toJson(entities);
    }

    /**
     * The caller supplies the full generic list type, because a Class alone cannot carry the
     * element type.
     */
    public List<? extends Entity> deserializeFromJson(String string, Type listType) {
        return gson.fromJson(string, listType);
    }

}
