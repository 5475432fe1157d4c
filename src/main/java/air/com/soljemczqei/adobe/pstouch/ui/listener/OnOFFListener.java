/*
 * Reports an int result on success, or an error code and message.
 */
package air.com.soljemczqei.adobe.pstouch.ui.listener;

public interface OnOFFListener {

    void onOffSuccess(int result);

    void onOffFail(int errorCode, String errorMessage);

}
