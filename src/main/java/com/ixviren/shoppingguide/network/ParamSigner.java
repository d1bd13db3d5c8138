/*
 * There are two entry points. sign(String) only guards single values before they go into a map.
 * sign(Map, Context) builds the sent map, adds a timestamp, then asks signature for a digest over
 * everything already in the map. The order matters: the timestamp must be present before signing
 * so that it is covered too.
 */
package com.ixviren.shoppingguide.network;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Turns a request's parameters into the signed map that is sent: every value as text, a timestamp,
 * and "sign", the MD5 of the sorted key=value pairs and the app secret.
 */
public class ParamSigner {

    private static final String APP_SECRET = "shopping-guide";

    /**
     * Maps null to an empty string and returns any other value as it is; no hashing happens here.
     */
    public static String sign(String value) {
        return value == null ? "" : value;
    }

    public static Map<String, String> sign(Map<String, Object> params, Context context) {
        Map<String, String> signed = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // String.valueOf turns a null value into the text null. Any timestamp or sign key
            // already in params is overwritten by the next two lines.
            signed.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // Milliseconds divided by 1000 and truncated to whole seconds; for example, 12345678 ms
        // gives 12345.
        signed.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // Computed only after the timestamp is added, so the digest covers it.
        signed.put("sign", signature(signed));
        return signed;
    }

    /** The signature of the parameters other than "sign" itself. */
    public static String signature(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        // TreeMap sorts keys in natural string order, so the text is the same whatever order the
        // input map has. For example, {b=2, a=1} gives a=1&b=2& followed by the app secret.
        // Skipping sign means a map that already holds its signature reproduces the same text.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(entry.getKey())) {
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        text.append(APP_SECRET);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Writes two lowercase hex digits per byte, so the 16-byte MD5 digest becomes 32
                // characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Every Java platform must provide MD5 and UTF-8, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
