package app.net;

/**
 * Why a request failed.
 */
public class RequestError extends Exception {
}
