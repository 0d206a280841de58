// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.http;

public enum UUHttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
