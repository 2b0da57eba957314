package de.ixviren.graphql.schema.type

// The schema's enum types by their schema names, where app.graphql holds them under another name.
typealias CompletedCustomerProfile = app.graphql.CompletedCustomerProfileStatus
typealias SubscriptionServiceVersion = app.graphql.SubscriptionServiceVersion
typealias BroadcasterType = app.graphql.BroadcasterType
