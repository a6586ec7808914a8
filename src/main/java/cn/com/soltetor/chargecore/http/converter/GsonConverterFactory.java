/*
 * Plugs into Retrofit as the response converter. Each body is parsed to a JsonObject and its code
 * is checked first. Only then is the whole object, envelope included, bound to the requested type
 * by a Gson adapter that is fetched once per converter.
 */
package cn.com.soltetor.chargecore.http.converter;

import cn.com.soltetor.chargecore.http.ApiException;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads the cloud API's replies ({"code", "msg", "data"}) into the response beans. A reply whose
 * code is not SUCCESS becomes an ApiException carrying its msg.
 */
public class GsonConverterFactory extends Converter.Factory {

    /**
     * Compared as text: a numeric 200 in the JSON also passes, because getAsString gives "200" for
     * that primitive.
     */
    public static final String SUCCESS = "200";

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create() {
        return new GsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    JsonObject reply = JsonParser.parseString(value.string()).getAsJsonObject();
                    JsonElement code = reply.get("code");
                    // A reply with no code at all counts as a failure too.
                    if (code == null || !SUCCESS.equals(code.getAsString())) {
                        JsonElement msg = reply.get("msg");
                        // A missing or JSON-null msg gives an ApiException whose message is null.
                        throw new ApiException(msg == null || msg.isJsonNull() ? null : msg.getAsString());
                    }
                    return adapter.fromJsonTree(reply);
                } finally {
                    // Closes the body on every path, including when ApiException or a parse error
                    // leaves the try.
                    value.close();
                }
            }
        };
    }
}
