/*
 * Prepares a Retrofit builder whose Gson reads DateTime fields from their string form; callers
 * build it and create service interfaces from it. createDefaultAdapter must run before
 * getAdapterBuilder, which otherwise returns null.
 */
package io.swagger.client;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import org.joda.time.DateTime;

import java.lang.reflect.Type;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the content server. The server's base address is the system
 * property "talribex.server", by default this machine.
 */
public class ApiClient {

    private Retrofit.Builder adapterBuilder;

    public void createDefaultAdapter() {
        GsonBuilder gson = new GsonBuilder().registerTypeAdapter(DateTime.class, new JsonDeserializer<DateTime>() {
            @Override
            public DateTime deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
                // Joda's DateTime constructor parses the string, so ISO 8601 text ending in Z, as
                // the server sends, is accepted.
                return new DateTime(json.getAsString());
            }
        });
        // Retrofit's baseUrl rejects an address whose path lacks a trailing slash, so a property
        // value with a path must end in one.
        adapterBuilder = new Retrofit.Builder()
                .baseUrl(System.getProperty("talribex.server", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create(gson.create()));
    }

    public Retrofit.Builder getAdapterBuilder() {
        return adapterBuilder;
    }
}
