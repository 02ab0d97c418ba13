package app.settings;

import androidx.lifecycle.ViewModel;

import ads.nativead.StartupTask;

import m9.k_2;

import wf.m_2;

public final class SettingsViewModel extends ViewModel {
    public final m_2 state = k_2.Q(StartupTask.MENU_ITEMS);
}
