package app.net;

import g.D;
import g.H;
import g.I;
import g.P;
import g.V;
import g.X;

import java.io.IOException;

/**
 * Builds a name=value string from POST form fields, then reads the response body and returns a
 * rebuilt response with the same content.
 */
public class LoggingInterceptor implements H {
    @Override
    public V a(H.a_2 chain) throws IOException {
        P request = chain.request();
        if ("POST".equals(request.e())) {
            StringBuilder sb = new StringBuilder();
            if (request.a() instanceof D) {
                D formBody = (D) request.a();
                // Two fields a=1 and b=2 give "a=1&b=2&" before the trailing '&' is cut.
                for (int i = 0; i < formBody.a(); i++) {
                    sb.append(formBody.a(i) + "=" + formBody.b(i) + "&");
                }
                // drop the trailing '&'
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                String requestPrams = "?" + sb.toString();
                String responseParams = request.h() + requestPrams;
            }
        }
        V response = chain.a(chain.request());
        // The content type is taken before the body is read so the copy keeps it.
        I mediaType = response.r().contentType();
        // Loads the whole body into memory as text.
        String content = response.r().string();

        new StringBuilder("response body:").append(request.h()).append(content).toString();

        // the body was consumed above, so hand on a fresh copy
        return response.C()
                .a(X.create(mediaType, content))
                .a();
    }
}
