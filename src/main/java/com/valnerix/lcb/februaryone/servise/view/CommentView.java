/*
 * Receives the outcome of a request: decoded data on success, or error text.
 */
package com.valnerix.lcb.februaryone.servise.view;

public interface CommentView<T> {

    void onError(String message);

    void onSuccess(T data);

}
