// Stand-in for Firebase's app options: the values are only kept; nothing here talks to Google's servers.
package com.google.firebase;

public final class FirebaseOptions {
    private final String projectId;
    private final String applicationId;
    private final String apiKey;

    private FirebaseOptions(String projectId, String applicationId, String apiKey) {
        this.projectId = projectId;
        this.applicationId = applicationId;
        this.apiKey = apiKey;
    }

    public static final class Builder {
        private String projectId;
        private String applicationId;
        private String apiKey;

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public FirebaseOptions build() {
            // This stub builds even when no application id was set, while the real builder fails
            // on a missing or blank application id.
            return new FirebaseOptions(projectId, applicationId, apiKey);
        }
    }
}
