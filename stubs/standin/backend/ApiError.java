// Part of the stand-in for the app's backend: an error answer, sent as {"error_code":..,"detail":..} with its HTTP status.
package standin.backend;

public class ApiError extends Exception {

    final int status;
    final String code;

    public ApiError(int status, String code, String detail) {
        super(detail);
        this.status = status;
        this.code = code;
    }

    public static ApiError notFound(String what) {
        return new ApiError(404, "not_found", what + " not found");
    }

    public static ApiError forbidden() {
        return new ApiError(403, "forbidden", "Not allowed for this user");
    }

    public static ApiError badRequest(String code, String detail) {
        return new ApiError(400, code, detail);
    }
}
