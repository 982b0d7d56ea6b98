/*
 * Packs float channels into 16-bit unsigned shorts and back, linearly between each channel's
 * minimum and maximum. setRange must run first, because it fills the per-channel arrays that
 * quantize and dequantize read.
 */
package unnamed;

public class FloatShortQuantizer {
  public float[] minValues = null;
  public float[] scales = null;
  public float[] steps = null;
  public int channelCount = 0;
  
  public void setRange(RangeSource rangeSource) {
    channelCount = rangeSource.count;
    minValues = new float[channelCount];
    scales = new float[channelCount];
    steps = new float[channelCount];
    
    for (int i = 0; i < channelCount; i++) {
      minValues[i] = rangeSource.getMin(i);
      scales[i] = 65535.0f / (rangeSource.getMax(i) - minValues[i]);
      steps[i] = (rangeSource.getMax(i) - minValues[i]) / 65535.0f;
    }
  }
  
  public void quantize(float[] in, short[] out, int offset) {
    for (int i = 0; i < channelCount; i++) {
      float v = (in[i] - minValues[i]) * scales[i];
      // Adding 0.5 before the cast rounds to nearest. Codes above 32767 are stored as negative
      // shorts, and the 0xffff mask in dequantize reads them back as 0 to 65535.
      out[offset + i] = (short)(v + 0.5f);
    }
  }
  
  public void dequantize(float[] out, short[] in, int offset) {
    for (int i = 0; i < channelCount; i++) {
      out[i] = (in[offset + i] & 0xffff) * steps[i] + minValues[i];
    }
  }
}
