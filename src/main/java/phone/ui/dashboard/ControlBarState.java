/*
 * Five Void LiveData fields act as click events; the value carries no data, only the change
 * notification. When one is set, for example fifthAction by PasswordResultHandler,
 * DashboardFragment's observer opens the matching screen.
 */
package phone.ui.dashboard;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.BaseViewModel;

/**
 * The dashboard: each action opens one screen; fifthAction opens Settings once the password
 * check passed.
 */
public final class ControlBarState extends BaseViewModel {
    public final MutableLiveData<Void> firstAction = new MutableLiveData<>();
    public final MutableLiveData<Void> secondAction = new MutableLiveData<>();
    public final MutableLiveData<Void> thirdAction = new MutableLiveData<>();
    public final MutableLiveData<Void> fourthAction = new MutableLiveData<>();
    public final MutableLiveData<Void> fifthAction = new MutableLiveData<>();
}
