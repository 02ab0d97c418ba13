package app.popup;

import o1.c0_2;

public final class PopDbSqlHelper extends j.d_2 {

    public final int variant;

    public PopDbSqlHelper(c0_2 roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public final String m() {
        switch (this.variant) {
            case 0:
                jc.b_2.c("");
                return jc.b_2.c("");
            default:
                jc.b_2.c("");
                return jc.b_2.c("");
        }
    }
}
