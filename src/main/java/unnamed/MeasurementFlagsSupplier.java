package unnamed;

import com.google.android.gms.internal.measurement.zznq;

public final class MeasurementFlagsSupplier implements FlagSupplier {

	/**
	 * Single shared instance; the supplier holds no state of its own.
	 */
	public static final MeasurementFlagsSupplier INSTANCE = new MeasurementFlagsSupplier();
	
	@Override
	public final Object get() {
		// Reading the static field makes sure the flag holder is initialized.
		MeasurementFlag flag = MeasurementFlags.flag;
		return zznq.zzd();
	}
}
