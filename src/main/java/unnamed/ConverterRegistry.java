package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A registry of {@link ResourceDecoder ResourceDecoders} capable of converting data of one type to
 * another.
 */
public class ConverterRegistry {
    /**
     * Buckets in order of first use, and lookups scan them in this order.
     */
    public final List<String> bucketPriorityList = new ArrayList<>();
    public final Map<String, List<ConverterEntry<?, ?>>> converters = new HashMap<>();

    /**
     * Distinct target types of entries that accept sourceClass and produce something assignable to
     * targetClass, in bucket order. Empty when nothing matches.
     */
    public synchronized <T, R> List<Class<R>> findTargetTypes(
            Class<T> sourceClass, Class<R> targetClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String bucket : bucketPriorityList) {
            List<ConverterEntry<?, ?>> entries = converters.get(bucket);
            if (entries == null) {
                continue;
            }

            for (ConverterEntry<?, ?> entry : entries) {
                if (entry.matches(sourceClass, targetClass) && !result.contains(entry.targetType)) {
                    result.add((Class<R>) entry.targetType);
                }
            }
        }

        return result;
    }

    /**
     * Returns the bucket's live list, registering the bucket and creating the list on first use.
     */
    public final synchronized List<ConverterEntry<?, ?>> entriesFor(String bucket) {
        if (!bucketPriorityList.contains(bucket)) {
            bucketPriorityList.add(bucket);
        }
        List<ConverterEntry<?, ?>> entries = converters.get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            converters.put(bucket, entries);
        }
        return entries;
    }

    /**
     * Used to wrap data types for {@link ResourceDecoder ResourceDecoders} that converts resource
     * data types to resource types.
     *
     * @param <T> The type of resource data received by the decoder.
     * @param <R> The type of resource data converted by the decoder.
     */
    public static class ConverterEntry<T, R> {
        public final Class<T> sourceType;
        public final Class<R> targetType;
        public final ResourceDecoder<T, R> converter;

        public ConverterEntry(
                Class<T> sourceType,
                Class<R> targetType,
                ResourceDecoder<T, R> converter) {
            this.sourceType = sourceType;
            this.targetType = targetType;
            this.converter = converter;
        }

        /**
         * Matches when dataClass is sourceType or a subclass, and targetType is listClass or a
         * subclass.
         */
        public boolean matches(Class<?> dataClass, Class<?> listClass) {
            return sourceType.isAssignableFrom(dataClass) && listClass.isAssignableFrom(targetType);
        }
    }
}
