/*
 * Checks request signing against the server. A map signed by ParamSigner gets status 1 for the
 * category route. A value changed after signing is refused with HTTP 403, which the blocking call
 * throws as a Retrofit HttpException.
 */
package com.ixviren.shoppingguide.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ixviren.shoppingguide.GuideTestBase;
import com.ixviren.shoppingguide.page.index.category.bean.ResponseCategoryPro;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava.HttpException;

public class ParamSignerTest extends GuideTestBase {

    private Map<String, String> signedRequest() {
        // Each value is signed on its own, then the whole map is signed with a null second
        // argument. The second test relies on the result being a map it can change.
        Map<String, Object> params = new HashMap<>();
        params.put("", ParamSigner.sign("home/agg-class"));
        params.put("type", ParamSigner.sign("0"));
        return ParamSigner.sign(params, null);
    }

    @Test
    public void aSignedRequestIsAnswered() {
        ResponseCategoryPro answer = ApiClient.create("http://unused.example/")
                .fetchCategoryPro(signedRequest()).toBlocking().first();
        assertEquals(1, answer.getStatus());
    }

    @Test
    public void aRequestWhoseSignatureDoesNotMatchGetsAnErrorStatus() {
        Map<String, String> request = signedRequest();
        request.put("type", "1");
        try {
            ApiClient.create("http://unused.example/").fetchCategoryPro(request).toBlocking().first();
            fail("answered a request with a wrong signature");
        } catch (HttpException e) {
            assertEquals(403, e.code());
        }
    }
}
