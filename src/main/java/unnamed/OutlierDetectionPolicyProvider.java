/*
 * Base provider for the outlier detection load-balancing policy: it names the policy, builds a
 * child balancer over the channel lookup and parses raw config maps into a result.
 */
package unnamed;

import java.util.Map;

public abstract class OutlierDetectionPolicyProvider {
	public String policyName() {
		return "outlier_detection_experimental";
	}

	public LoadBalancer createLoadBalancer(ChannelLookup channelLookup) {
		return new ChildLoadBalancer(channelLookup);
	}

	public PolicyResult parseConfig(Map rawConfig) {
		try {
			return OutlierDetectionConfigParser.parse(rawConfig);
		} catch (RuntimeException e) {
			StatusError invalidArgumentStatus = StatusError.INVALID_ARGUMENT.withCause(e).withDescription("Failed parsing configuration for outlier_detection_experimental");
			return new PolicyResult(invalidArgumentStatus);
		}
	}

	@Override
	public final boolean equals(Object obj) {
		return this == obj;
	}

	@Override
	public final String toString() {
		PollResult result = ClassNames.toStringHelper(this);
		result.addValue(this.policyName(), "policy");
		// The description always reports priority 5 and available true.
		result.add(String.valueOf(5), "priority");
		result.addFlag("available", true);
		return result.toString();
	}
}
