package com.ixneria.android.core.common.error.constants;

/**
 * Class containing the server-specific errors.
 */
public class ServerErrorCodes
{
    /**
     * Error code for a bad request.
     */
    public static final int BAD_REQUEST = 400;

    /**
     * Error code when trying to access without being logged-in.
     */
    public static final int UNAUTHORIZED = 401;

    /**
     * Error code for permission denied to access this resource.
     */
    public static final int FORBIDDEN = 403;

    /**
     * Error code when entity is not found.
     */
    public static final int NOT_FOUND = 404;

    /**
     * Error code for when the HTTP method isn't allowed for the entity.
     */
    public static final int METHOD_NOT_ALLOWED = 405;

    /**
     * Error code for a non acceptable request.
     */
    public static final int NOT_ACCEPTABLE = 406;

    /**
     * Error code when HTTP request times out.
     */
    public static final int REQUEST_TIMEOUT = 408;

    /**
     * Error code for a conflicted request.
     */
    public static final int CONFLICT = 409;

    /**
     * Error code for a gone request.
     */
    public static final int GONE = 410;

    /**
     * Error code for a request with wrong length.
     */
    public static final int LENGTH_REQUIRED = 411;

    /**
     * Error code for a precondition failed.
     */
    public static final int PRECONDITION_FAILED = 412;

    /**
     * Error code when payload is too large.
     */
    public static final int PAYLOAD_TOO_LARGE = 413;

    /**
     * Error code when URI is too long.
     */
    public static final int URI_TOO_LONG = 414;

    /**
     * Error code for unsupported media type.
     */
    public static final int UNSUPPORTED_MEDIA_TYPE = 415;

    /**
     * Error code when request range is not satisfiable.
     */
    public static final int RANGE_NOT_SATISFIABLE = 416;

    /**
     * Error code when a specified expectation fails.
     */
    public static final int EXPECTATION_FAILED = 417;

    /**
     * Error code when server is a teapot.
     */
    public static final int TEAPOT = 418;

    /**
     * Error code when authentication timeout is reached.
     */
    public static final int AUTHENTICATION_TIMEOUT = 419;

    /**
     * Error code for a unprocessable entity.
     */
    public static final int UNPROCESSABLE_ENTITY = 422;

    /**
     * Error code when trying to access a locked resource.
     */
    public static final int LOCKED = 423;

    /**
     * Error code when a request depends on another one and this one fails.
     */
    public static final int FAILED_DEPENDENCY = 424;

    /**
     * Error code for when a resource needs upgrade.
     */
    public static final int UPGRADE_REQUIRED = 426;

    /**
     * Error code when precondition is required.
     */
    public static final int PRECONDITION_REQUIRED = 428;

    /**
     * Error code when too many requests have been made.
     */
    public static final int TOO_MANY_REQUEST = 429;

    /**
     * Error code when request header fields are too long.
     */
    public static final int REQUEST_HEADER_FIELDS_TOO_LARGE = 431;

    /**
     * Error code when resource is unavailable for legal reasons.
     */
    public static final int UNAVAILABLE_FOR_LEGAL_REASONS = 451;

    /**
     * Error code for internal server error.
     */
    public static final int INTERNAL_SERVER_ERROR = 500;

    /**
     * Error code for when functionality is not implemented in server side.
     */
    public static final int NOT_IMPLEMENTED = 501;

    /**
     * Error code for bad gateway from the server.
     */
    public static final int BAD_GATEWAY = 502;

    /**
     * Error code for when a service is unavailable.
     */
    public static final int SERVICE_UNAVAILABLE = 503;

    /**
     * Error code for a gateway timeout from the server.
     */
    public static final int GATEWAY_TIMEOUT = 504;

    /**
     * Error code for an unsupported HTTP version requested to the server.
     */
    public static final int HTTP_VERSION_NOT_SUPPORTED = 505;

    /**
     * Error code when a variant also negotiates from the server.
     */
    public static final int VARIANT_ALSO_NEGOTIATES = 506;

    /**
     * Error code for insufficient storage in server side.
     */
    public static final int INSUFFICIENT_STORAGE = 507;

    /**
     * Error code when a loop is detected in the server.
     */
    public static final int LOOP_DETECTED = 508;

    /**
     * Error code when extension is not met from the server.
     */
    public static final int NOT_EXTENDED = 510;

    /**
     * Error code for network authentication required.
     */
    public static final int NETWORK_AUTHENTICATION_REQUIRED = 511;

    /**
     * Error code for bad server response.
     */
    public static final int BAD_SERVER_RESPONSE = -400;

    /**
     * Error code for payment required.
     */
    public static final int PAYMENT_REQUIRED = 402;

    /**
     * Error code for a misdirected request.
     */
    public static final int MISDIRECT_REQUEST = 421;

    /**
     * Private constructor to prevent instancing.
     */
    private ServerErrorCodes()
    {
    }

    /**
     * Checks if a HTTP code represents a server error.
     *
     * @param httpCode HTTP code.
     * @return true if the code is from a server error, false otherwise.
     */
    public static boolean isServerError(final int httpCode)
    {
        // True for 400 through 599 inclusive, so client and server codes both count. For example,
        // 404 and 503 give true, while 399 and 600 give false. Negative codes such as
        // BAD_SERVER_RESPONSE also give false.
        return httpCode > 399 && httpCode < 600;
    }
}
