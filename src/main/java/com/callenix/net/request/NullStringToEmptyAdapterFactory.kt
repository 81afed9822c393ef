package com.callenix.net.request

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a JSON null String as "" (and writes a null String as "").
 */
class NullStringToEmptyAdapterFactory<T> : TypeAdapterFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType != String::class.java) {
            return null
        }
        return StringNullAdapter() as TypeAdapter<T>
    }

    class StringNullAdapter : TypeAdapter<String>() {
        override fun read(reader: JsonReader): String {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return ""
            }
            // Numbers and booleans are read as their text, as Gson does for String fields.
            if (reader.peek() == JsonToken.BOOLEAN) {
                return reader.nextBoolean().toString()
            }
            return reader.nextString()
        }

        override fun write(writer: JsonWriter, value: String?) {
            writer.value(value ?: "")
        }
    }
}
