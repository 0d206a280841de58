package androidx.databinding;

/**
 * What a Gradle build generates for the app's data binding: the mapper that DataBindingUtil loads,
 * handing the app's layouts to app.dorvatia.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.dorvatia.DataBinderMapperImpl());
    }
}
