/*
 * Ties the view model to the wizard activity. The constructor attaches the activity, and
 * setActivity is overridden so context always refers to the activity most recently set on the base
 * class.
 */
package unnamed;

import android.content.Context;

import com.midelia.photo.pdf.pics2pdf.ui.main.MainActivity;

/**
 * The wizard's view model: the data manager (the PdfStyle being made, saved as JSON when the
 * wizard stops) and the wizard activity, whose context gives the validation messages.
 */
public class MainViewModel extends ActivityViewModel<MainActivity> {

    public Context context;

    public MainViewModel(MainActivity activity, AppDataSource dataManager, DispatcherProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        // Attaching the activity here means context is set as soon as the object exists.
        setActivity(activity);
    }

    @Override
    public void setActivity(MainActivity activity) {
        super.setActivity(activity);
        this.context = activity;
    }
}
