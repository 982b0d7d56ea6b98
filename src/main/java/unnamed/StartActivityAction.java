/*
 * Action that, when run, starts the held intent from the held activity for a result with the
 * stored request code, and does nothing when the intent is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class StartActivityAction
  extends ActivityAction
{
  public final Activity activity;
  public final Intent intent;
  public final int requestCode;
  
  public StartActivityAction(Intent intent, Activity activity, int requestCode)
  {
    this.intent = intent;
    this.activity = activity;
    this.requestCode = requestCode;
  }
  
  @Override
  public final void run()
  {
    if (intent != null) {
      activity.startActivityForResult(intent, requestCode);
    }
  }
}
