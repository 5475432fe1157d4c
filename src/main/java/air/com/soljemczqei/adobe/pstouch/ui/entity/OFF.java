package air.com.soljemczqei.adobe.pstouch.ui.entity;

/**
 * 广告开关接口的应答: code 1 means success, data holds the switch value.
 */
public class OFF {

    private int code;
    private int data;
    private String message;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
