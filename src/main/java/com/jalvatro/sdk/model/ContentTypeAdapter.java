/*
 * Lets Gson read and write Content polymorphically by wrapping each object in a JSON object. The
 * wrapper has a CLASSNAME entry naming the concrete class and an INSTANCE entry holding that
 * object's fields. deserialize reads the name back, picks the matching class and hands the
 * INSTANCE part to Gson.
 */
package com.jalvatro.sdk.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ContentTypeAdapter implements JsonDeserializer<Content>, JsonSerializer<Content> {
    private static final String CLASSNAME = "CLASSNAME";
    private static final String INSTANCE = "INSTANCE";

    @Override
    public Content deserialize(JsonElement jsonElement, Type type,
                               JsonDeserializationContext jsonDeserializationContext)
                                 throws JsonParseException {
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        // If the CLASSNAME entry is missing, get returns null and the next line fails; if the
        // value is not a primitive, this cast fails.
        JsonPrimitive prim = (JsonPrimitive) jsonObject.get(CLASSNAME);
        String className = prim.getAsString();

        Class<?> klass;
            // The names match the getSimpleName() output written by serialize, so an Image is
            // stored as "Image"; any other name, including that of a subclass, is rejected with
            // JsonParseException.
            switch (className) {
            case "Image":
                klass = Image.class;
                break;
            case "Label":
                klass = Label.class;
                break;
            case "AppLogo":
                klass = AppLogo.class;
                break;
            default:
                throw new JsonParseException("class not found. className=" + className);
        }

        return jsonDeserializationContext.deserialize(jsonObject.get(INSTANCE), klass);
    }

    @Override
    public JsonElement serialize(Content src, Type typeOfSrc,
                                 JsonSerializationContext context) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty(CLASSNAME, src.getClass().getSimpleName());
        jsonObj.add(INSTANCE, context.serialize(src));
        return jsonObj;
    }
}
