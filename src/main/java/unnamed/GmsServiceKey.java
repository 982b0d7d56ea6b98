/*
 * Value key that identifies a service by package name, name, user id and an authorization flag.
 * equals and hashCode compare all five fields, including componentName, which this constructor
 * always sets to null. toString returns the package name and falls back to the flattened component
 * name only when the package is null.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import java.util.Arrays;

public final class GmsServiceKey
{
  public static final Uri CHIMERA_URI;

  static
  {
    // A content URI with a fixed authority and no path, built once when the class loads.
    CHIMERA_URI = new Uri.Builder().scheme("content").authority("com.google.android.gms.chimera").build();
  }

  public final boolean isAuthorized;
  public final ComponentName componentName;
  public final String packageName;
  public final String name;
  public final int userId;

  public GmsServiceKey(String packageName, String name, int userId, boolean isAuthorized)
  {
                AppLog.checkNotEmpty(packageName);
    this.packageName = packageName;
                AppLog.checkNotEmpty(name);
    this.name = name;
    this.componentName = null;
    this.userId = userId;
    this.isAuthorized = isAuthorized;
  }

  public final boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (!(other instanceof GmsServiceKey))
      return false;
    GmsServiceKey otherKey = (GmsServiceKey)other;
    // componentName takes part in the comparison too, so keys built by this constructor still
    // match each other on it, since it is null in both.
    if ((AppLog.equal(this.packageName, otherKey.packageName)) && (AppLog.equal(this.name, otherKey.name)) && (AppLog.equal(this.componentName, otherKey.componentName)) && (this.userId == otherKey.userId) && (this.isAuthorized == otherKey.isAuthorized))
      {
        return true;
      }
      return false;
  }

  public final int hashCode()
  {
    // Hashes exactly the fields that equals compares, so equal keys give equal hash codes.
    return Arrays.hashCode(new Object[] { this.packageName, this.name, this.componentName, Integer.valueOf(this.userId), Boolean.valueOf(this.isAuthorized) });
  }

  public final String toString()
  {
    // With this constructor packageName is already checked, so the component-name fallback applies
    // only when it is null.
    String str = this.packageName;
    if (str == null)
      {
                AppLog.checkNotNull(this.componentName);
        str = this.componentName.flattenToString();
      }
    return str;
  }
}
