/*
 * Carries the inputs for one composite picture, a photo path, a drawable resource id for the
 * corner icon and a caption text, as a Parcelable. The protected constructor reads the fields in
 * the order writeToParcel writes them, path, icon, caption; any new field must go at the same
 * place in both or later fields read wrong values.
 */
package air.com.soljemczqei.adobe.pstouch.bighead.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BigHeadBean implements Parcelable {

    public BigHeadBean(){

    }

    /**
     * Null makes BitMapUtils draw a bundled default image instead.
     */
    private String BHImgPath;
    /**
     * Stays 0 until set.
     */
    private int BHIcon;
    private String BHTagTxt;


    public String getBHImgPath() {
        return BHImgPath;
    }

    public void setBHImgPath(String BHImgPath) {
        this.BHImgPath = BHImgPath;
    }

    public int getBHIcon() {
        return BHIcon;
    }

    public void setBHIcon(int BHIcon) {
        this.BHIcon = BHIcon;
    }

    public String getBHTagTxt() {
        return BHTagTxt;
    }

    public void setBHTagTxt(String BHTagTxt) {
        this.BHTagTxt = BHTagTxt;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(BHImgPath);
        parcel.writeInt(BHIcon);
        parcel.writeString(BHTagTxt);
    }

    protected  BigHeadBean(Parcel parcel){
        BHImgPath = parcel.readString();
        BHIcon = parcel.readInt();
        BHTagTxt = parcel.readString();
    }
    public static final Creator<BigHeadBean> CREATOR  = new Creator<BigHeadBean>() {

        @Override
        public BigHeadBean createFromParcel(Parcel parcel) {

            return new BigHeadBean(parcel);
        }

        @Override
        public BigHeadBean[] newArray(int i) {

            return new BigHeadBean[i];
        }
    };
}
