package cn.lorbemex.ifeng.model;

/**
 * A row of the payment method list: title, icon (drawable id) and whether it is chosen.
 */
public class ChangeUserModel {

    private String title;
    private int headimg;
    private boolean checked;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getHeadimg() {
        return headimg;
    }

    public void setHeadimg(int headimg) {
        this.headimg = headimg;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
