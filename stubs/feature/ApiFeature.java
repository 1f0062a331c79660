// Stand-in for the services library's API feature.
package feature;

public class ApiFeature {
}
