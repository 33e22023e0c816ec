/*
 * Stand-in for the Bmob SDK's exception (not served): a failed cloud-code call.
 */
package cn.bmob.v3.exception;

public class BmobException extends Exception {
    public BmobException(String message) {
        super(message);
    }
}
