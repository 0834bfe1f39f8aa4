package app.http;

/**
 * What HttpGetClient.execute() got back: the HTTP status code and the body text (null when the
 * server sent no body).
 */
public class HttpResponse {
    public final int code;
    public final String content;

    public HttpResponse(int code, String content) {
        this.code = code;
        this.content = content;
    }
}
