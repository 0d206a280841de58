package app.dorvatia;

/**
 * This class is a trigger for the Data Binding component to generate classes.
 * It signals this component that data binding is used in the app.
 */
public class DataBindingTriggerClass {
}
