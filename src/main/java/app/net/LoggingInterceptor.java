/*
 * OkHttp interceptor that, for POST requests with a form body, joins the form fields into a
 * query-style string. It then reads the whole response body into a String and returns a rebuilt
 * response that carries that text with the original media type.
 */
package app.net;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if ("POST".equals(request.method())) {
            StringBuilder sb = new StringBuilder();
            if (request.body() instanceof FormBody) {
                FormBody formBody = (FormBody) request.body();
                // Example: the fields a=1 and b=2 build "a=1&b=2&", which the trim below turns
                // into "?a=1&b=2".
                for (int i = 0; i < formBody.size(); i++) {
                    sb.append(formBody.name(i) + "=" + formBody.value(i) + "&");
                }
                // drop the trailing '&'
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                String requestPrams = "?" + sb.toString();
                String responseParams = request.url() + requestPrams;
            }
        }
        Response response = chain.proceed(chain.request());
        MediaType mediaType = response.body().contentType();
        // Reads the entire body into memory at once, so a large response is held as one String.
        String content = response.body().string();

        new StringBuilder("response body:").append(request.url()).append(content).toString();

        // the body was consumed above, so hand on a fresh copy
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();
    }
}
