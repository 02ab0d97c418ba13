package app.settings;

import android.view.View;
import android.widget.Toast;

import com.rennelio.all.ui.app.settings.AppSetAct;

import app.files.util.AppHelpers;

import app.info.AppInfo;

import kotlin.reflect.KProperty;

public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final AppSetAct activity;

    public SettingsClickListener(AppSetAct act, int i) {
        this.mode = i;
        this.activity = act;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        AppSetAct appSetAct = this.activity;
        switch (i) {
            case 0:
                KProperty[] propertyArr = AppSetAct.delegatedProperties;
                appSetAct.finish();
                break;
            default:
                int i3 = appSetAct.tapCount + 1;
                appSetAct.tapCount = i3;
                if (i3 >= 5) {
                    String str = AppInfo.DEFAULT.debugInfo;
                    Toast toast = AppHelpers.toast;
                    toast.cancel();
                    toast.setText(str);
                    toast.show();
                    appSetAct.tapCount = 0;
                }
                break;
        }
    }
}
