package androidx.databinding;

/**
 * What a Gradle build generates for the app's data binding: no binding adapters are declared, so it
 * is empty.
 */
public interface DataBindingComponent {
}
