/*
 * Combines several data-binding mappers into one: each lookup asks the registered mappers in
 * insertion order and returns the first non-null binding or non-zero layout id. Mappers join
 * through addMapper, which also adds each mapper's dependencies once per class. When no registered
 * mapper answers, loadPendingMappers tries to instantiate the classes named in pendingMapperNames,
 * and if any loads, the lookup is retried against the larger list.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class CompositeDataBinderMapper extends DataBinderMapper {

    /**
     * Classes already registered, so each mapper class is added once even when dependency lists
     * overlap or refer back to each other.
     */
    public Set<Class<? extends DataBinderMapper>> mapperClasses = new HashSet<>();
    /**
     * A copy-on-write list, so each lookup loop iterates a snapshot and is not disturbed when
     * addMapper appends during loadPendingMappers.
     */
    public List<DataBinderMapper> mappers = new CopyOnWriteArrayList<>();
    public List<String> pendingMapperNames = new CopyOnWriteArrayList<>();

    public CompositeDataBinderMapper() {
        addMapper(new LayoutBinderMapper());
        // The older mapper, the only one that binds inc_app.
        addMapper(new com.midelia.photo.pdf.pics2pdf.DataBinderMapperImpl());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View v, int layoutId) {
        ViewDataBinding result = null;

        for (DataBinderMapper mapper : mappers) {
            result = mapper.getDataBinder(component, v, layoutId);
            if (result != null) {
                return result;
            }
        }

        // The retry recursion ends because each successful load removes at least one pending name;
        // when nothing loads, null is returned.
        if (loadPendingMappers()) {
            result = getDataBinder(component, v, layoutId);
        }

        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        ViewDataBinding result = null;

        for (final DataBinderMapper mapper : mappers) {
            result = mapper.getDataBinder(component, views, layoutId);
            if (result != null) {
                return result;
            }
        }

        if (loadPendingMappers()) {
            result = getDataBinder(component, views, layoutId);
        }

        return result;
    }

    @Override
    public int getLayoutId(String tag) {

        int result = 0;
        for (DataBinderMapper mapper : mappers) {
            result = mapper.getLayoutId(tag);

            if (result != 0) {
                return result;
            }
        }

        if (loadPendingMappers()) {
            result = getLayoutId(tag);
        }

        return result;
    }

    public void addMapper( DataBinderMapper mapper) {
        Class<? extends DataBinderMapper> aClass = mapper.getClass();

        // Set.add returns false for a known class, which stops both duplicate registration and
        // endless recursion through cyclic dependencies.
        if( mapperClasses.add(aClass)) {
            mappers.add(mapper);
            List<DataBinderMapper> dependencies = mapper.collectDependencies();
            for (DataBinderMapper dependency : dependencies) {
                addMapper(dependency);
            }
        }
    }

    public final boolean loadPendingMappers() {

        boolean found = false;
        for (String mapperName : pendingMapperNames) {

            try {
                Class<?> aClass = Class.forName(mapperName);
                if (DataBinderMapper.class.isAssignableFrom(aClass)) {
                    DataBinderMapper mapper = (DataBinderMapper)aClass.newInstance();
                    addMapper(mapper);
                    // Removing inside the for-each is allowed because the copy-on-write iterator
                    // works on a snapshot; names that fail to load or are not mappers stay pending
                    // and are tried again on the next miss.
                    pendingMapperNames.remove(mapperName);
                    found = true;
                }
            } catch (ClassNotFoundException e) {
            } catch (IllegalAccessException e) {
            } catch (InstantiationException e) {
            }
        }

        return found;

    }
}
