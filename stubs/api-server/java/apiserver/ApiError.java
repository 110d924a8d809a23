/* Part of the API server stand-in: a refusal, sent back as the envelope's msg. */
package apiserver;

public class ApiError extends Exception {
    public ApiError(String message) {
        super(message);
    }
}
