package app.settings;

import androidx.lifecycle.ViewModel;

import ads.nativead.StartupTask;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import setting.SettingItem;

public final class SettingsViewModel extends ViewModel {
    public final Lazy<List<SettingItem>> state = LazyKt.lazy((Function0<List<SettingItem>>) (Function0) StartupTask.MENU_ITEMS);
    public final Lazy<List<SettingItem>> items = state;
}
