/*
 * The stand-in server's seed data (see StubServer): users with their passwords, listings live and
 * ended with photos, bids and comments, keywords, stories, pages, filters, notification settings,
 * the FAQ, the calendar, ZIP code positions, currency and tax rates, the app's minimum version,
 * the site settings and the bidding rules. Api reads it at start and on StubServer.reset(). Times
 * are seconds relative to the start ("starts_in", "ends_in", "ago"), and addresses that begin "@/"
 * are served by the stand-in itself.
 */
package com.sysatra.stubserver;

final class Seed {

    private Seed() {
    }

    static final String JSON = """
{
 "rules": {
  "bid_start": 100,
  "bid_max": 10000000,
  "increments": [[0, 100], [10000, 250], [50000, 500], [100000, 1000]],
  "extension_seconds": 120,
  "per_page": 12,
  "highly_rated_likes": 5,
  "recent_bids": 10
 },
 "app_minimum_version": {"android": "1.3.0"},
 "app_settings": {"2fa_released": false, "cleanup_grace_period_cutoff": 0, "buyer_fee_percentage": "5", "buyer_fee_maximum": "7500", "buyer_fee_minimum": "250"},
 "tos_last_updated": 1700000000,
 "zip_codes": {
  "90012": ["34.05", "-118.24"],
  "97201": ["45.52", "-122.68"],
  "10001": ["40.71", "-74.00"],
  "60601": ["41.88", "-87.63"],
  "85004": ["33.45", "-112.07"]
 },
 "currency_rates": {"USD": 1.0, "GBP": 0.79, "EUR": 0.92, "CAD": 1.36, "AUD": 1.52},
 "tax_rates": {"US": 0, "GB": 20, "CA": 13, "DE": 19, "AU": 10},
 "payment_public_key": "pk_test_stand_in",
 "users": [
  {
   "id": 101,
   "username": "alice",
   "email": "alice@example.com",
   "password": "password1",
   "first_name": "Alice",
   "last_name": "Archer",
   "name": "Alice Archer",
   "phone": "555-0101",
   "address": "12 Ocean Avenue",
   "city": "Santa Monica",
   "state": "CA",
   "postal": "90401",
   "country": "United States",
   "country_of_residence": "US",
   "registered": 1600000000,
   "likes": 12,
   "email_confirmed": true,
   "registered_to_bid": true,
   "tos_accepted": 1700000000,
   "card": "card ending 4242",
   "watching": ["listing:1001", "keyword:makes:2001", "user:102"]
  },
  {
   "id": 102,
   "username": "bob",
   "email": "bob@example.com",
   "password": "password2",
   "first_name": "Bob",
   "last_name": "Baker",
   "name": "Bob Baker",
   "phone": "555-0102",
   "address": "400 Lake Street",
   "city": "Chicago",
   "state": "IL",
   "postal": "60601",
   "country": "United States",
   "country_of_residence": "US",
   "registered": 1610000000,
   "likes": 4,
   "email_confirmed": true,
   "registered_to_bid": true,
   "tos_accepted": 1700000000,
   "watching": ["listing:1002"]
  },
  {
   "id": 103,
   "username": "carol",
   "email": "carol@example.com",
   "password": "password3",
   "first_name": "Carol",
   "last_name": "Cole",
   "name": "Carol Cole",
   "country_of_residence": "GB",
   "registered": 1620000000,
   "likes": 7,
   "email_confirmed": true,
   "registered_to_bid": false,
   "tos_accepted": 1600000000
  },
  {
   "id": 104,
   "username": "dave",
   "email": "dave@example.com",
   "password": "password4",
   "first_name": "Dave",
   "last_name": "Dunn",
   "country_of_residence": "US",
   "registered": 1690000000,
   "likes": 0,
   "email_confirmed": false,
   "registered_to_bid": false
  },
  {
   "id": 105,
   "username": "erin",
   "email": "erin@example.com",
   "password": "password5",
   "first_name": "Erin",
   "last_name": "Evans",
   "country_of_residence": "US",
   "registered": 1695000000,
   "likes": 0,
   "email_confirmed": true,
   "registered_to_bid": false,
   "mfa_type": "email"
  }
 ],
 "listings": [
  {
   "ID": 1001,
   "post_name": "1967-porsche-911s-coupe",
   "post_title": "1967 Porsche 911S Coupe",
   "post_status": "active",
   "year": 1967,
   "starts_in": -345600,
   "ends_in": 259200,
   "post_author": 102,
   "post_author_username": "bob",
   "post_content": "<p>A numbers-matching 911S finished in Irish Green over black leatherette, offered from long-term ownership.</p>",
   "permalink": "https://sysatra.com/listing/1967-porsche-911s-coupe/",
   "lot": "1001",
   "vin": "308123S",
   "currency": "USD",
   "country_code": "US",
   "country_code_alpha3": "USA",
   "lat": "34.05",
   "lon": "-118.24",
   "has_reserve": true,
   "reserve": 90000,
   "premium": true,
   "alumni": false,
   "shipping_enabled": true,
   "is_taxable": false,
   "view_count": 5230,
   "watcher_count": 410,
   "rnm_status": "not-started",
   "rnm_offers_enabled": true,
   "buyer_fee_percentage": 5,
   "buyer_fee_maximum": 7500,
   "buyer_fee_minimum": 250,
   "featured_image": "@/photos/1001-1.png",
   "images": [
    {
     "id": 1,
     "large": {"url": "@/photos/1001-1.png", "width": 64, "height": 48},
     "small": {"url": "@/photos/1001-1.png", "width": 64, "height": 48},
     "classification": "front-three-quarter"
    },
    {
     "id": 2,
     "large": {"url": "@/photos/1001-2.png", "width": 64, "height": 48},
     "small": {"url": "@/photos/1001-2.png", "width": 64, "height": 48},
     "classification": "interior"
    },
    {
     "id": 3,
     "large": {"url": "@/photos/1001-3.png", "width": 64, "height": 48},
     "small": {"url": "@/photos/1001-3.png", "width": 64, "height": 48},
     "classification": "engine"
    }
   ],
   "videos": [],
   "essentials": [
    {"key": "location", "value": "Los Angeles, California"},
    {"key": "private-party-or-dealer", "value": "Private Party"},
    {"key": "chassis", "value": "308123S"},
    {"key": "mileage", "value": "64k miles shown"},
    {"key": "engine", "value": "2.0-liter flat-six"},
    {"key": "transmission", "value": "Five-speed manual"}
   ],
   "groups": [
    {"id": 2001, "title": "Porsche", "type": "make", "slug": "porsche", "url": "/makes/porsche/", "label": "Make"},
    {"id": 2101, "title": "Porsche 911", "type": "model", "slug": "porsche-911", "url": "/models/porsche-911/", "label": "Model"},
    {"id": 2201, "title": "1960s", "type": "era", "slug": "1960s", "url": "/eras/1960s/", "label": "Era"},
    {"id": 2301, "title": "German", "type": "origin", "slug": "german", "url": "/origins/german/", "label": "Origin"},
    {"id": 2401, "title": "Coupes", "type": "category", "slug": "coupes", "url": "/auction-categories/coupes/", "label": "Category"}
   ],
   "history": [
    {
     "info": "Sold for USD $61,000",
     "type": "listing",
     "title": "1967 Porsche 911S Coupe",
     "date": "2019-05-02",
     "listing_id": 901,
     "post_name": "1967-porsche-911s-2019",
     "thumbnail": "@/photos/901-1.png"
    }
   ],
   "comments": [
    {"id": 5001, "user_id": 101, "bid_amount": 45000, "ago": 200000},
    {"id": 5002, "user_id": 103, "content": "Lovely original interior. Any service records with it?", "comment_likes": 6, "ago": 150000},
    {
     "id": 5003,
     "user_id": 102,
     "content": "Yes, records back to 1974 are in the gallery.",
     "comment_parent": 5002,
     "is_seller": true,
     "comment_likes": 2,
     "ago": 140000
    },
    {"id": 5004, "user_id": 104, "bid_amount": 50000, "ago": 90000},
    {"id": 5005, "user_id": 101, "bid_amount": 52500, "ago": 3600}
   ]
  },
  {
   "ID": 1002,
   "post_name": "1972-datsun-240z",
   "post_title": "No Reserve: 1972 Datsun 240Z",
   "post_status": "active",
   "year": 1972,
   "starts_in": -600000,
   "ends_in": 3600,
   "post_author": 103,
   "post_author_username": "carol",
   "post_content": "<p>A rust-free 240Z with a rebuilt L24 and a four-speed manual.</p>",
   "permalink": "https://sysatra.com/listing/1972-datsun-240z/",
   "lot": "1002",
   "vin": "HLS30-10234",
   "currency": "USD",
   "country_code": "US",
   "country_code_alpha3": "USA",
   "lat": "45.52",
   "lon": "-122.68",
   "has_reserve": false,
   "reserve": 0,
   "premium": false,
   "alumni": false,
   "shipping_enabled": true,
   "is_taxable": false,
   "view_count": 2890,
   "watcher_count": 188,
   "rnm_status": "not-started",
   "rnm_offers_enabled": false,
   "buyer_fee_percentage": 5,
   "buyer_fee_maximum": 7500,
   "buyer_fee_minimum": 250,
   "featured_image": "@/photos/1002-1.png",
   "images": [
    {
     "id": 11,
     "large": {"url": "@/photos/1002-1.png", "width": 64, "height": 48},
     "small": {"url": "@/photos/1002-1.png", "width": 64, "height": 48},
     "classification": "side-profile"
    },
    {
     "id": 12,
     "large": {"url": "@/photos/1002-2.png", "width": 64, "height": 48},
     "small": {"url": "@/photos/1002-2.png", "width": 64, "height": 48},
     "classification": "rear-view"
    }
   ],
   "videos": [],
   "essentials": [
    {"key": "location", "value": "Portland, Oregon"},
    {"key": "private-party-or-dealer", "value": "Private Party"},
    {"key": "engine", "value": "2.4-liter inline-six"}
   ],
   "groups": [
    {"id": 2002, "title": "Datsun", "type": "make", "slug": "datsun", "url": "/makes/datsun/", "label": "Make"},
    {"id": 2102, "title": "Datsun 240Z", "type": "model", "slug": "datsun-240z", "url": "/models/datsun-240z/", "label": "Model"},
    {"id": 2202, "title": "1970s", "type": "era", "slug": "1970s", "url": "/eras/1970s/", "label": "Era"},
    {"id": 2302, "title": "Japanese", "type": "origin", "slug": "japanese", "url": "/origins/japanese/", "label": "Origin"},
    {"id": 2401, "title": "Coupes", "type": "category", "slug": "coupes", "url": "/auction-categories/coupes/", "label": "Category"}
   ],
   "history": [],
   "comments": [
    {"id": 5011, "user_id": 101, "bid_amount": 12000, "ago": 300000},
    {"id": 5012, "user_id": 102, "bid_amount": 13000, "ago": 200000},
    {"id": 5013, "user_id": 101, "content": "Is the original tool roll included?", "ago": 100000}
   ]
  },
  {
   "ID": 1003,
   "post_name": "1985-land-rover-defender-110",
   "post_title": "1985 Land Rover Defender 110",
   "post_status": "active",
   "year": 1985,
   "starts_in": -86400,
   "ends_in": 518400,
   "post_author": 102,
   "post_author_username": "bob",
   "post_content": "<p>A County Station Wagon imported from the UK, with a 3.5-liter V8.</p>",
   "permalink": "https://sysatra.com/listing/1985-land-rover-defender-110/",
   "lot": "1003",
   "vin": "SALLDHMV7AA123456",
   "currency": "USD",
   "country_code": "GB",
   "country_code_alpha3": "GBR",
   "lat": "51.50",
   "lon": "-0.12",
   "has_reserve": true,
   "reserve": 30000,
   "premium": false,
   "alumni": false,
   "shipping_enabled": false,
   "is_taxable": false,
   "view_count": 740,
   "watcher_count": 51,
   "rnm_status": "not-started",
   "rnm_offers_enabled": true,
   "buyer_fee_percentage": 5,
   "buyer_fee_maximum": 7500,
   "buyer_fee_minimum": 250,
   "featured_image": "@/photos/1003-1.png",
   "images": [
    {
     "id": 21,
     "large": {"url": "@/photos/1003-1.png", "width": 64, "height": 48},
     "small": {"url": "@/photos/1003-1.png", "width": 64, "height": 48},
     "classification": "front-three-quarter"
    }
   ],
   "videos": [],
   "essentials": [
    {"key": "location", "value": "London, United Kingdom"},
    {"key": "private-party-or-dealer", "value": "Dealer"},
    {"key": "additional-charges-from-this-dealer", "value": "USD $495 documentation fee"}
   ],
   "groups": [
    {"id": 2003, "title": "Land Rover", "type": "make", "slug": "land-rover", "url": "/makes/land-rover/", "label": "Make"},
    {"id": 2103, "title": "Land Rover Defender", "type": "model", "slug": "land-rover-defender", "url": "/models/land-rover-defender/", "label": "Model"},
    {"id": 2203, "title": "1980s", "type": "era", "slug": "1980s", "url": "/eras/1980s/", "label": "Era"},
    {"id": 2303, "title": "British", "type": "origin", "slug": "british", "url": "/origins/british/", "label": "Origin"},
    {"id": 2403, "title": "4x4s", "type": "category", "slug": "4x4s", "url": "/auction-categories/4x4s/", "label": "Category"}
   ],
   "history": [],
   "comments": []
  },
  {
   "ID": 1004,
   "post_name": "1995-porsche-993-carrera",
   "post_title": "1995 Porsche 993 Carrera",
   "post_status": "active",
   "year": 1995,
   "starts_in": -777600,
   "ends_in": -172800,
   "post_author": 103,
   "post_author_username": "carol",
   "post_content": "<p>A six-speed 993 Carrera in Polar Silver with 58k miles.</p>",
   "permalink": "https://sysatra.com/listing/1995-porsche-993-carrera/",
   "lot": "1004",
   "vin": "WP0AA2998SS320001",
   "currency": "USD",
   "country_code": "US",
   "country_code_alpha3": "USA",
   "lat": "40.71",
   "lon": "-74.00",
   "has_reserve": true,
   "reserve": 60000,
   "premium": false,
   "alumni": true,
   "shipping_enabled": true,
   "is_taxable": false,
   "view_count": 8100,
   "watcher_count": 530,
   "rnm_status": "closed",
   "rnm_offers_enabled": false,
   "buyer_fee_percentage": 5,
   "buyer_fee_maximum": 7500,
   "buyer_fee_minimum": 250,
   "featured_image": "@/photos/1004-1.png",
   "images": [
    {
     "id": 31,
     "large": {"url": "@/photos/1004-1.png", "width": 64, "height": 48},
     "small": {"url": "@/photos/1004-1.png", "width": 64, "height": 48},
     "classification": "side-profile"
    },
    {
     "id": 32,
     "large": {"url": "@/photos/1004-2.png", "width": 64, "height": 48},
     "small": {"url": "@/photos/1004-2.png", "width": 64, "height": 48},
     "classification": "interior"
    }
   ],
   "videos": [],
   "essentials": [{"key": "location", "value": "New York, New York"}, {"key": "private-party-or-dealer", "value": "Private Party"}],
   "groups": [
    {"id": 2001, "title": "Porsche", "type": "make", "slug": "porsche", "url": "/makes/porsche/", "label": "Make"},
    {"id": 2101, "title": "Porsche 911", "type": "model", "slug": "porsche-911", "url": "/models/porsche-911/", "label": "Model"},
    {"id": 2204, "title": "1990s", "type": "era", "slug": "1990s", "url": "/eras/1990s/", "label": "Era"},
    {"id": 2301, "title": "German", "type": "origin", "slug": "german", "url": "/origins/german/", "label": "Origin"},
    {"id": 2401, "title": "Coupes", "type": "category", "slug": "coupes", "url": "/auction-categories/coupes/", "label": "Category"}
   ],
   "history": [],
   "comments": [
    {"id": 5021, "user_id": 102, "bid_amount": 65000, "ago": 400000},
    {"id": 5022, "user_id": 101, "bid_amount": 72000, "ago": 180000},
    {"id": 5023, "user_id": 102, "content": "Congratulations to the winner.", "comment_likes": 3, "ago": 170000}
   ]
  },
  {
   "ID": 1005,
   "post_name": "1979-mercedes-benz-450sl",
   "post_title": "1979 Mercedes-Benz 450SL",
   "post_status": "active",
   "year": 1979,
   "starts_in": -1468800,
   "ends_in": -864000,
   "post_author": 102,
   "post_author_username": "bob",
   "post_content": "<p>A 450SL roadster with both tops, in Classic White.</p>",
   "permalink": "https://sysatra.com/listing/1979-mercedes-benz-450sl/",
   "lot": "1005",
   "vin": "10704412054321",
   "currency": "USD",
   "country_code": "US",
   "country_code_alpha3": "USA",
   "lat": "33.45",
   "lon": "-112.07",
   "has_reserve": true,
   "reserve": 40000,
   "premium": false,
   "alumni": false,
   "shipping_enabled": true,
   "is_taxable": false,
   "view_count": 3020,
   "watcher_count": 120,
   "rnm_status": "expired",
   "rnm_offers_enabled": true,
   "buyer_fee_percentage": 5,
   "buyer_fee_maximum": 7500,
   "buyer_fee_minimum": 250,
   "featured_image": "@/photos/1005-1.png",
   "images": [
    {
     "id": 41,
     "large": {"url": "@/photos/1005-1.png", "width": 64, "height": 48},
     "small": {"url": "@/photos/1005-1.png", "width": 64, "height": 48},
     "classification": "front-three-quarter"
    }
   ],
   "videos": [],
   "essentials": [{"key": "location", "value": "Phoenix, Arizona"}, {"key": "private-party-or-dealer", "value": "Private Party"}],
   "groups": [
    {"id": 2004, "title": "Mercedes-Benz", "type": "make", "slug": "mercedes-benz", "url": "/makes/mercedes-benz/", "label": "Make"},
    {"id": 2104, "title": "Mercedes-Benz SL", "type": "model", "slug": "mercedes-benz-sl", "url": "/models/mercedes-benz-sl/", "label": "Model"},
    {"id": 2202, "title": "1970s", "type": "era", "slug": "1970s", "url": "/eras/1970s/", "label": "Era"},
    {"id": 2301, "title": "German", "type": "origin", "slug": "german", "url": "/origins/german/", "label": "Origin"},
    {"id": 2402, "title": "Convertibles", "type": "category", "slug": "convertibles", "url": "/auction-categories/convertibles/", "label": "Category"}
   ],
   "history": [],
   "comments": [{"id": 5031, "user_id": 104, "bid_amount": 30000, "ago": 1000000}, {"id": 5032, "user_id": 101, "bid_amount": 35000, "ago": 900000}]
  },
  {
   "ID": 1006,
   "post_name": "2004-bmw-m3-coupe",
   "post_title": "No Reserve: 2004 BMW M3 Coupe",
   "post_status": "active",
   "year": 2004,
   "starts_in": -3196800,
   "ends_in": -2592000,
   "post_author": 101,
   "post_author_username": "alice",
   "post_content": "<p>An E46 M3 with a six-speed manual and 71k miles.</p>",
   "permalink": "https://sysatra.com/listing/2004-bmw-m3-coupe/",
   "lot": "1006",
   "vin": "WBSBL93414PN12345",
   "currency": "USD",
   "country_code": "US",
   "country_code_alpha3": "USA",
   "lat": "41.88",
   "lon": "-87.63",
   "has_reserve": false,
   "reserve": 0,
   "premium": false,
   "alumni": false,
   "shipping_enabled": true,
   "is_taxable": false,
   "view_count": 4400,
   "watcher_count": 260,
   "rnm_status": "not-started",
   "rnm_offers_enabled": false,
   "buyer_fee_percentage": 5,
   "buyer_fee_maximum": 7500,
   "buyer_fee_minimum": 250,
   "featured_image": "@/photos/1006-1.png",
   "images": [
    {
     "id": 51,
     "large": {"url": "@/photos/1006-1.png", "width": 64, "height": 48},
     "small": {"url": "@/photos/1006-1.png", "width": 64, "height": 48},
     "classification": "side-profile"
    }
   ],
   "videos": [],
   "essentials": [{"key": "location", "value": "Chicago, Illinois"}, {"key": "private-party-or-dealer", "value": "Private Party"}],
   "groups": [
    {"id": 2005, "title": "BMW", "type": "make", "slug": "bmw", "url": "/makes/bmw/", "label": "Make"},
    {"id": 2105, "title": "BMW M3", "type": "model", "slug": "bmw-m3", "url": "/models/bmw-m3/", "label": "Model"},
    {"id": 2205, "title": "2000s", "type": "era", "slug": "2000s", "url": "/eras/2000s/", "label": "Era"},
    {"id": 2301, "title": "German", "type": "origin", "slug": "german", "url": "/origins/german/", "label": "Origin"},
    {"id": 2401, "title": "Coupes", "type": "category", "slug": "coupes", "url": "/auction-categories/coupes/", "label": "Category"}
   ],
   "history": [],
   "comments": [{"id": 5041, "user_id": 103, "bid_amount": 28000, "ago": 2700000}, {"id": 5042, "user_id": 102, "bid_amount": 31000, "ago": 2650000}]
  },
  {
   "ID": 1007,
   "post_name": "1989-porsche-911-carrera-coupe",
   "post_title": "1989 Porsche 911 Carrera Coupe",
   "post_status": "active",
   "year": 1989,
   "starts_in": -4060800,
   "ends_in": -3456000,
   "post_author": 103,
   "post_author_username": "carol",
   "post_content": "<p>A G50-gearbox Carrera 3.2 in Guards Red with 89k miles.</p>",
   "permalink": "https://sysatra.com/listing/1989-porsche-911-carrera-coupe/",
   "lot": "1007",
   "vin": "WP0AB0910KS120001",
   "currency": "USD",
   "country_code": "US",
   "country_code_alpha3": "USA",
   "lat": "34.05",
   "lon": "-118.24",
   "has_reserve": true,
   "reserve": 50000,
   "premium": false,
   "alumni": false,
   "shipping_enabled": true,
   "is_taxable": false,
   "view_count": 2100,
   "watcher_count": 95,
   "rnm_status": "not-started",
   "rnm_offers_enabled": false,
   "buyer_fee_percentage": 5,
   "buyer_fee_maximum": 7500,
   "buyer_fee_minimum": 250,
   "featured_image": "@/photos/1007-1.png",
   "images": [
    {
     "id": 61,
     "large": {"url": "@/photos/1007-1.png", "width": 64, "height": 48},
     "small": {"url": "@/photos/1007-1.png", "width": 64, "height": 48},
     "classification": "side-profile"
    }
   ],
   "videos": [],
   "essentials": [{"key": "location", "value": "Los Angeles, California"}, {"key": "private-party-or-dealer", "value": "Private Party"}],
   "groups": [
    {"id": 2001, "title": "Porsche", "type": "make", "slug": "porsche", "url": "/makes/porsche/", "label": "Make"},
    {"id": 2101, "title": "Porsche 911", "type": "model", "slug": "porsche-911", "url": "/models/porsche-911/", "label": "Model"},
    {"id": 2203, "title": "1980s", "type": "era", "slug": "1980s", "url": "/eras/1980s/", "label": "Era"},
    {"id": 2301, "title": "German", "type": "origin", "slug": "german", "url": "/origins/german/", "label": "Origin"},
    {"id": 2401, "title": "Coupes", "type": "category", "slug": "coupes", "url": "/auction-categories/coupes/", "label": "Category"}
   ],
   "history": [],
   "comments": [{"id": 5051, "user_id": 104, "bid_amount": 58000, "ago": 3500000}]
  },
  {
   "ID": 1008,
   "post_name": "1973-porsche-911t-coupe",
   "post_title": "1973 Porsche 911T Coupe",
   "post_status": "active",
   "year": 1973,
   "starts_in": -10972800,
   "ends_in": -10368000,
   "post_author": 103,
   "post_author_username": "carol",
   "post_content": "<p>A long-hood 911T in Light Yellow, restored in 2015.</p>",
   "permalink": "https://sysatra.com/listing/1973-porsche-911t-coupe/",
   "lot": "1008",
   "vin": "9113100123",
   "currency": "USD",
   "country_code": "US",
   "country_code_alpha3": "USA",
   "lat": "41.88",
   "lon": "-87.63",
   "has_reserve": true,
   "reserve": 80000,
   "premium": false,
   "alumni": false,
   "shipping_enabled": true,
   "is_taxable": false,
   "view_count": 2100,
   "watcher_count": 95,
   "rnm_status": "not-started",
   "rnm_offers_enabled": false,
   "buyer_fee_percentage": 5,
   "buyer_fee_maximum": 7500,
   "buyer_fee_minimum": 250,
   "featured_image": "@/photos/1008-1.png",
   "images": [
    {
     "id": 71,
     "large": {"url": "@/photos/1008-1.png", "width": 64, "height": 48},
     "small": {"url": "@/photos/1008-1.png", "width": 64, "height": 48},
     "classification": "side-profile"
    }
   ],
   "videos": [],
   "essentials": [{"key": "location", "value": "Chicago, Illinois"}, {"key": "private-party-or-dealer", "value": "Private Party"}],
   "groups": [
    {"id": 2001, "title": "Porsche", "type": "make", "slug": "porsche", "url": "/makes/porsche/", "label": "Make"},
    {"id": 2101, "title": "Porsche 911", "type": "model", "slug": "porsche-911", "url": "/models/porsche-911/", "label": "Model"},
    {"id": 2202, "title": "1970s", "type": "era", "slug": "1970s", "url": "/eras/1970s/", "label": "Era"},
    {"id": 2301, "title": "German", "type": "origin", "slug": "german", "url": "/origins/german/", "label": "Origin"},
    {"id": 2401, "title": "Coupes", "type": "category", "slug": "coupes", "url": "/auction-categories/coupes/", "label": "Category"}
   ],
   "history": [],
   "comments": [{"id": 5061, "user_id": 104, "bid_amount": 95000, "ago": 10400000}]
  }
 ],
 "keywords": [
  {
   "ID": 2001,
   "keyword_id": 2001,
   "name": "Porsche",
   "slug": "porsche",
   "keyword_type": "makes",
   "description": "Sports cars from Stuttgart.",
   "image": "@/photos/make-porsche.png"
  },
  {
   "ID": 2002,
   "keyword_id": 2002,
   "name": "Datsun",
   "slug": "datsun",
   "keyword_type": "makes",
   "description": "Nissan's export name until 1986.",
   "image": "@/photos/make-datsun.png"
  },
  {
   "ID": 2003,
   "keyword_id": 2003,
   "name": "Land Rover",
   "slug": "land-rover",
   "keyword_type": "makes",
   "description": "British four-wheel drives.",
   "image": "@/photos/make-land-rover.png"
  },
  {
   "ID": 2004,
   "keyword_id": 2004,
   "name": "Mercedes-Benz",
   "slug": "mercedes-benz",
   "keyword_type": "makes",
   "description": "Cars from Stuttgart-Untertürkheim.",
   "image": "@/photos/make-mercedes-benz.png"
  },
  {
   "ID": 2005,
   "keyword_id": 2005,
   "name": "BMW",
   "slug": "bmw",
   "keyword_type": "makes",
   "description": "Bayerische Motoren Werke.",
   "image": "@/photos/make-bmw.png"
  },
  {
   "ID": 2101,
   "keyword_id": 2101,
   "name": "Porsche 911",
   "slug": "porsche-911",
   "keyword_type": "models",
   "make": "porsche",
   "year_minimum": 1964,
   "year_maximum": 1998,
   "description": "The air-cooled 911.",
   "image": "@/photos/model-porsche-911.png"
  },
  {
   "ID": 2102,
   "keyword_id": 2102,
   "name": "Datsun 240Z",
   "slug": "datsun-240z",
   "keyword_type": "models",
   "make": "datsun",
   "year_minimum": 1970,
   "year_maximum": 1973,
   "description": "The first Z-car.",
   "image": "@/photos/model-datsun-240z.png"
  },
  {
   "ID": 2103,
   "keyword_id": 2103,
   "name": "Land Rover Defender",
   "slug": "land-rover-defender",
   "keyword_type": "models",
   "make": "land-rover",
   "year_minimum": 1983,
   "year_maximum": 2016,
   "description": "The 90, 110 and 130.",
   "image": "@/photos/model-defender.png"
  },
  {
   "ID": 2104,
   "keyword_id": 2104,
   "name": "Mercedes-Benz SL",
   "slug": "mercedes-benz-sl",
   "keyword_type": "models",
   "make": "mercedes-benz",
   "year_minimum": 1971,
   "year_maximum": 1989,
   "description": "The R107 roadster.",
   "image": "@/photos/model-sl.png"
  },
  {
   "ID": 2105,
   "keyword_id": 2105,
   "name": "BMW M3",
   "slug": "bmw-m3",
   "keyword_type": "models",
   "make": "bmw",
   "year_minimum": 2001,
   "year_maximum": 2006,
   "description": "The E46 M3.",
   "image": "@/photos/model-m3.png"
  },
  {
   "ID": 2201,
   "keyword_id": 2201,
   "name": "1960s",
   "slug": "1960s",
   "keyword_type": "eras",
   "description": "Cars from 1960 to 1969.",
   "image": "@/photos/era-1960s.png"
  },
  {
   "ID": 2202,
   "keyword_id": 2202,
   "name": "1970s",
   "slug": "1970s",
   "keyword_type": "eras",
   "description": "Cars from 1970 to 1979.",
   "image": "@/photos/era-1970s.png"
  },
  {
   "ID": 2203,
   "keyword_id": 2203,
   "name": "1980s",
   "slug": "1980s",
   "keyword_type": "eras",
   "description": "Cars from 1980 to 1989.",
   "image": "@/photos/era-1980s.png"
  },
  {
   "ID": 2204,
   "keyword_id": 2204,
   "name": "1990s",
   "slug": "1990s",
   "keyword_type": "eras",
   "description": "Cars from 1990 to 1999.",
   "image": "@/photos/era-1990s.png"
  },
  {
   "ID": 2205,
   "keyword_id": 2205,
   "name": "2000s",
   "slug": "2000s",
   "keyword_type": "eras",
   "description": "Cars from 2000 to 2009.",
   "image": "@/photos/era-2000s.png"
  },
  {
   "ID": 2301,
   "keyword_id": 2301,
   "name": "German",
   "slug": "german",
   "keyword_type": "origins",
   "description": "Built in Germany.",
   "image": "@/photos/origin-german.png"
  },
  {
   "ID": 2302,
   "keyword_id": 2302,
   "name": "Japanese",
   "slug": "japanese",
   "keyword_type": "origins",
   "description": "Built in Japan.",
   "image": "@/photos/origin-japanese.png"
  },
  {
   "ID": 2303,
   "keyword_id": 2303,
   "name": "British",
   "slug": "british",
   "keyword_type": "origins",
   "description": "Built in Britain.",
   "image": "@/photos/origin-british.png"
  },
  {
   "ID": 2401,
   "keyword_id": 2401,
   "name": "Coupes",
   "slug": "coupes",
   "keyword_type": "auction-categories",
   "description": "Fixed roofs, two doors.",
   "image": "@/photos/category-coupes.png"
  },
  {
   "ID": 2402,
   "keyword_id": 2402,
   "name": "Convertibles",
   "slug": "convertibles",
   "keyword_type": "auction-categories",
   "description": "Open cars.",
   "image": "@/photos/category-convertibles.png"
  },
  {
   "ID": 2403,
   "keyword_id": 2403,
   "name": "4x4s",
   "slug": "4x4s",
   "keyword_type": "auction-categories",
   "description": "Four-wheel drives.",
   "image": "@/photos/category-4x4s.png"
  },
  {
   "ID": 2501,
   "keyword_id": 2501,
   "name": "United States",
   "slug": "us",
   "keyword_type": "locations",
   "description": "Cars in the United States.",
   "image": "@/photos/location-us.png",
   "location_type": "location_country"
  },
  {
   "ID": 2502,
   "keyword_id": 2502,
   "name": "United Kingdom",
   "slug": "gb",
   "keyword_type": "locations",
   "description": "Cars in the United Kingdom.",
   "image": "@/photos/location-gb.png",
   "location_type": "location_country"
  },
  {
   "ID": 2511,
   "keyword_id": 2511,
   "name": "North America",
   "slug": "north-america",
   "keyword_type": "locations",
   "location_type": "location_continent",
   "countries": ["US", "CA", "MX"],
   "description": "Cars in North America.",
   "image": "@/photos/location-north-america.png"
  },
  {
   "ID": 2512,
   "keyword_id": 2512,
   "name": "Europe",
   "slug": "europe",
   "keyword_type": "locations",
   "location_type": "location_continent",
   "countries": ["GB", "DE", "FR", "IT"],
   "description": "Cars in Europe.",
   "image": "@/photos/location-europe.png"
  }
 ],
 "story_categories": [
  {"ID": 501, "name": "Features", "slug": "features", "parent": 0},
  {"ID": 502, "name": "Auction Results", "slug": "auction-results", "parent": 0},
  {"ID": 503, "name": "Events", "slug": "events", "parent": 0}
 ],
 "stories": [
  {
   "ID": 3001,
   "post_name": "driving-the-911s",
   "post_title": "Driving the 911S",
   "post_author": 102,
   "post_status": "publish",
   "post_date": "2026-11-20 10:00:00",
   "post_modified": "2026-11-20 10:00:00",
   "post_modified_gmt": "2026-11-20 10:00:00",
   "post_content": "<p>Two hundred miles in a 1967 911S, and what the early short-wheelbase cars feel like today.</p>",
   "post_content_html": "<p>Two hundred miles in a 1967 911S, and what the early short-wheelbase cars feel like today.</p>",
   "featured_image": "@/photos/story-3001.png",
   "permalink": "https://sysatra.com/2026/11/20/driving-the-911s/",
   "categories": [{"ID": 501, "name": "Features", "slug": "features", "parent": 0}],
   "keywords": [2001, 2101],
   "comments": [{"id": 6001, "user_id": 101, "content": "Great read.", "comment_likes": 1, "ago": 50000}]
  },
  {
   "ID": 3002,
   "post_name": "results-993-carrera",
   "post_title": "Results: a 993 Carrera sells for $72,000",
   "post_author": 103,
   "post_status": "publish",
   "post_date": "2026-12-01 09:00:00",
   "post_modified": "2026-12-01 09:00:00",
   "post_modified_gmt": "2026-12-01 09:00:00",
   "post_content": "<p>Air-cooled prices keep climbing: the six-speed 993 met its reserve after a late run of bids.</p>",
   "post_content_html": "<p>Air-cooled prices keep climbing: the six-speed 993 met its reserve after a late run of bids.</p>",
   "featured_image": "@/photos/story-3002.png",
   "permalink": "https://sysatra.com/2026/12/01/results-993-carrera/",
   "categories": [{"ID": 502, "name": "Auction Results", "slug": "auction-results", "parent": 0}],
   "keywords": [2001, 2101, 2204],
   "comments": []
  },
  {
   "ID": 3003,
   "post_name": "winter-meet-2026",
   "post_title": "The winter meet",
   "post_author": 101,
   "post_status": "publish",
   "post_date": "2026-12-05 18:00:00",
   "post_modified": "2026-12-05 18:00:00",
   "post_modified_gmt": "2026-12-05 18:00:00",
   "post_content": "<p>Over four hundred cars came to the winter meet, from Z-cars to Defenders.</p>",
   "post_content_html": "<p>Over four hundred cars came to the winter meet, from Z-cars to Defenders.</p>",
   "featured_image": "@/photos/story-3003.png",
   "permalink": "https://sysatra.com/2026/12/05/winter-meet-2026/",
   "categories": [{"ID": 503, "name": "Events", "slug": "events", "parent": 0}, {"ID": 501, "name": "Features", "slug": "features", "parent": 0}],
   "keywords": [2002, 2003],
   "comments": [
    {"id": 6011, "user_id": 102, "content": "See you at the next one.", "ago": 20000},
    {"id": 6012, "user_id": 103, "content": "The Defender line-up was the best part.", "comment_likes": 2, "ago": 10000}
   ]
  }
 ],
 "pages": [
  {
   "ID": 401,
   "post_name": "privacy-policy",
   "post_title": "Privacy Policy",
   "post_type": "page",
   "post_status": "publish",
   "post_content": "<p>We keep the details you give us to run your account and your auctions, and nothing more.</p>",
   "permalink": "https://sysatra.com/privacy-policy/"
  },
  {
   "ID": 402,
   "post_name": "terms-of-use",
   "post_title": "Terms of Use",
   "post_type": "page",
   "post_status": "publish",
   "post_content": "<p>Bids are binding. The buyer pays a fee of 5% of the price, at least $250 and at most $7,500.</p>",
   "permalink": "https://sysatra.com/terms-of-use/"
  },
  {
   "ID": 403,
   "post_name": "how-bat-works",
   "post_title": "How It Works",
   "post_type": "page",
   "post_status": "publish",
   "post_content": "<p><span>Sysatra is an online auction for classic and collectible cars.</span> Each auction runs in public for a week.</p>\
<ol><li><a href='#bat-is-different'>Why Sysatra</a></li><li><a href='#how-to-submit'>Selling</a></li>\
<li><a href='#live-auctions'>Live auctions</a></li><li><a href='#Bidding'>Bidding</a></li>\
<li><a href='#post-auction'>After the auction</a></li><li><a href='#seller-fees'>Fees</a></li></ol>\
<h2 id='bat-is-different'>Why Sysatra is different</h2>\
<p><img src=\\"@/photos/how-community.png\\"><strong>A community</strong> Bidders and sellers talk about every car in its comments.</p>\
<p><img src=\\"@/photos/how-results.png\\"><strong>Every result kept</strong> Past auctions stay open to read, with their prices.</p><hr>\
<h2 id='how-to-submit'>How to sell a car</h2><span>Anyone can sell a car here.</span>\
<h3>Submit</h3> Tell us about the car and send its photos.<h3>Review</h3> We check the details and agree a reserve with you.\
<h2>Ready to sell?</h2><span>Start from the Sell tab.</span><hr>\
<h2 id='live-auctions'>How live auctions work</h2><span>Every auction runs for seven days.</span>\
<ul><li><span>A bid in the last two minutes adds two minutes.</span></li><li><span>Comments run beside the bids.</span></li></ul><hr>\
<h2 id='Bidding'>How bidding works</h2><span>Sign in and add a card to bid.</span>\
<ul><li><span>Each bid must beat the last by the increment.</span></li><li><span>Bids are binding.</span></li></ul><hr>\
<h2 id='post-auction'>After the auction</h2><span>The buyer and the seller get each other's details</span> and arrange payment and shipping.<hr>\
<div id='seller-fees'></div><h2>Our fees</h2>\
<ul><li><span>The buyer pays a fee of 5% of the price.</span></li><li><span>The fee is at least $250 and at most $7,500.</span></li></ul><hr>\
<div id='more-questions'><p>More questions?</p> Write to <a href='mailto:help@sysatra.com'>help@sysatra.com</a>.</div>",
   "permalink": "https://sysatra.com/how-bat-works/"
  }
 ],
 "filters": [
  {
   "name": "sort",
   "required": true,
   "options": [
    {"text": "Ending soonest", "value": "ta"},
    {"text": "Lowest bid", "value": "ba"},
    {"text": "Highest bid", "value": "bd"},
    {"text": "Most viewed", "value": "vd"}
   ]
  },
  {
   "name": "auction_type",
   "required": false,
   "options": [{"text": "Premium", "value": "premium"}, {"text": "No reserve", "value": "no-reserve"}, {"text": "Alumni", "value": "alumni"}]
  },
  {
   "name": "era",
   "required": false,
   "options": [
    {"text": "1960s", "value": "2201"},
    {"text": "1970s", "value": "2202"},
    {"text": "1980s", "value": "2203"},
    {"text": "1990s", "value": "2204"},
    {"text": "2000s", "value": "2205"}
   ]
  },
  {
   "name": "origin",
   "required": false,
   "options": [{"text": "German", "value": "2301"}, {"text": "Japanese", "value": "2302"}, {"text": "British", "value": "2303"}]
  },
  {
   "name": "category",
   "required": false,
   "options": [{"text": "Coupes", "value": "2401"}, {"text": "Convertibles", "value": "2402"}, {"text": "4x4s", "value": "2403"}]
  },
  {
   "name": "make_or_model",
   "required": false,
   "options": [
    {
     "text": "Porsche",
     "value": "2001",
     "options": [{"text": "Porsche 911", "value": "2101"}]
    },
    {
     "text": "Datsun",
     "value": "2002",
     "options": [{"text": "Datsun 240Z", "value": "2102"}]
    },
    {
     "text": "Land Rover",
     "value": "2003",
     "options": [{"text": "Land Rover Defender", "value": "2103"}]
    },
    {
     "text": "Mercedes-Benz",
     "value": "2004",
     "options": [{"text": "Mercedes-Benz SL", "value": "2104"}]
    },
    {
     "text": "BMW",
     "value": "2005",
     "options": [{"text": "BMW M3", "value": "2105"}]
    }
   ]
  },
  {
   "name": "location_country",
   "required": false,
   "options": [{"text": "United States", "value": "US"}, {"text": "United Kingdom", "value": "GB"}]
  },
  {
   "name": "sale_status",
   "required": false,
   "options": [{"text": "Sold", "value": "sold"}, {"text": "Not sold", "value": "unsold"}]
  },
  {
   "name": "minimum_bid",
   "required": false,
   "options": [{"text": "$10,000", "value": "10000"}, {"text": "$25,000", "value": "25000"}, {"text": "$50,000", "value": "50000"}]
  },
  {
   "name": "maximum_bid",
   "required": false,
   "options": [{"text": "$25,000", "value": "25000"}, {"text": "$50,000", "value": "50000"}, {"text": "$100,000", "value": "100000"}]
  },
  {"name": "minimum_year", "required": false, "options": ["1960", "1970", "1980", "1990", "2000"]},
  {"name": "maximum_year", "required": false, "options": ["1969", "1979", "1989", "1999", "2009"]},
  {
   "name": "maximum_distance",
   "required": false,
   "options": [{"text": "50 miles", "value": "50"}, {"text": "250 miles", "value": "250"}, {"text": "1,000 miles", "value": "1000"}]
  }
 ],
 "notification_settings": {
  "categories": [
   {
    "key": "auctions",
    "label": "Auctions",
    "sub_categories": [
     {
      "key": "bidding",
      "label": "Bidding",
      "description": "Bids on auctions you bid on or watch",
      "notifications": [
       {
        "key": "outbid",
        "label": "Outbid",
        "description": "When someone bids over you",
        "preferences": [{"key": "push-outbid", "label": "Push", "type": "push"}, {"key": "email-outbid", "label": "Email", "type": "email"}]
       },
       {
        "key": "ending",
        "label": "Ending soon",
        "description": "When a watched auction has an hour left",
        "preferences": [{"key": "push-ending", "label": "Push", "type": "push"}, {"key": "email-ending", "label": "Email", "type": "email"}, {"key": "sms-ending", "label": "Text message", "type": "sms"}]
       },
       {
        "key": "won",
        "label": "Won",
        "description": "When you win an auction (the email always goes out)",
        "preferences": [{"key": "push-won", "label": "Push", "type": "push"}, {"key": "email-won", "label": "Email", "type": "static"}]
       }
      ]
     },
     {
      "key": "comments",
      "label": "Comments",
      "description": "Answers to your comments",
      "notifications": [
       {
        "key": "reply",
        "label": "Replies",
        "description": "When someone answers your comment",
        "preferences": [{"key": "push-reply", "label": "Push", "type": "push"}, {"key": "email-reply", "label": "Email", "type": "email"}]
       }
      ]
     }
    ]
   },
   {
    "key": "watchlist",
    "label": "Watchlist",
    "sub_categories": [
     {
      "key": "followed-makes",
      "label": "Followed Makes",
      "description": "New listings of the makes you follow",
      "notifications": [
       {
        "key": "new-makes",
        "label": "New listings",
        "description": "When one of your makes is listed",
        "preferences": [{"key": "push-followed-makes", "label": "Push", "type": "push"}, {"key": "email-followed-makes", "label": "Email", "type": "email"}, {"key": "makes", "label": "Your Followed Makes", "type": "subscription_list"}]
       }
      ]
     },
     {
      "key": "followed-models",
      "label": "Followed Models",
      "description": "New listings of the models you follow",
      "notifications": [
       {
        "key": "new-models",
        "label": "New listings",
        "description": "When one of your models is listed",
        "preferences": [{"key": "push-followed-models", "label": "Push", "type": "push"}, {"key": "email-followed-models", "label": "Email", "type": "email"}, {"key": "models", "label": "Your Followed Models", "type": "subscription_list"}]
       }
      ]
     },
     {
      "key": "followed-eras",
      "label": "Followed Eras",
      "description": "New listings of the eras you follow",
      "notifications": [
       {
        "key": "new-eras",
        "label": "New listings",
        "description": "When one of your eras is listed",
        "preferences": [{"key": "push-followed-eras", "label": "Push", "type": "push"}, {"key": "email-followed-eras", "label": "Email", "type": "email"}, {"key": "eras", "label": "Your Followed Eras", "type": "subscription_list"}]
       }
      ]
     },
     {
      "key": "followed-locations",
      "label": "Followed Locations",
      "description": "New listings of the locations you follow",
      "notifications": [
       {
        "key": "new-locations",
        "label": "New listings",
        "description": "When one of your locations is listed",
        "preferences": [{"key": "push-followed-locations", "label": "Push", "type": "push"}, {"key": "email-followed-locations", "label": "Email", "type": "email"}, {"key": "locations", "label": "Your Followed Locations", "type": "subscription_list"}]
       }
      ]
     },
     {
      "key": "followed-origins",
      "label": "Followed Origins",
      "description": "New listings of the origins you follow",
      "notifications": [
       {
        "key": "new-origins",
        "label": "New listings",
        "description": "When one of your origins is listed",
        "preferences": [{"key": "push-followed-origins", "label": "Push", "type": "push"}, {"key": "email-followed-origins", "label": "Email", "type": "email"}, {"key": "origins", "label": "Your Followed Origins", "type": "subscription_list"}]
       }
      ]
     },
     {
      "key": "followed-categories",
      "label": "Followed Categories",
      "description": "New listings of the categories you follow",
      "notifications": [
       {
        "key": "new-categories",
        "label": "New listings",
        "description": "When one of your categories is listed",
        "preferences": [{"key": "push-followed-categories", "label": "Push", "type": "push"}, {"key": "email-followed-categories", "label": "Email", "type": "email"}, {"key": "auction_categories", "label": "Your Followed Categories", "type": "subscription_list"}]
       }
      ]
     },
     {
      "key": "followed-sellers",
      "label": "Followed Sellers",
      "description": "New listings of the sellers you follow",
      "notifications": [
       {
        "key": "new-sellers",
        "label": "New listings",
        "description": "When one of your sellers lists a car",
        "preferences": [{"key": "sellers", "label": "Your Followed Sellers", "type": "subscription_list"}]
       }
      ]
     }
    ]
   },
   {
    "key": "sound-and-vibration",
    "label": "Sound and vibration",
    "sub_categories": [
     {
      "key": "sounds",
      "label": "Sounds",
      "description": "Sounds the app plays",
      "notifications": [
       {
        "key": "sounds",
        "label": "Sounds",
        "description": "Sounds on live listings",
        "preferences": [{"key": "bat-play-bid-sound", "label": "Bid sound", "type": "toggle"}, {"key": "bat-play-comment-sound", "label": "Comment sound", "type": "toggle"}]
       }
      ]
     }
    ]
   }
  ],
  "defaults": {
   "push-outbid": true,
   "email-outbid": true,
   "push-ending": true,
   "email-ending": false,
   "push-won": true,
   "push-reply": true,
   "email-reply": false,
   "push-followed-makes": true,
   "email-followed-makes": false,
   "push-followed-models": true,
   "email-followed-models": false,
   "push-followed-eras": true,
   "email-followed-eras": false,
   "push-followed-locations": true,
   "email-followed-locations": false,
   "push-followed-origins": true,
   "email-followed-origins": false,
   "push-followed-categories": true,
   "email-followed-categories": false,
   "bat-play-bid-sound": true,
   "bat-play-comment-sound": false
  }
 },
 "faq": {
  "htmlIntroduction": "<p>Answers to the questions buyers and sellers ask most.</p>",
  "textNoSearchResults": "No answers match your search.",
  "textSearchResultsTitle": "Search results",
  "urlArticlePrefix": "https://sysatra.com/faq/#",
  "countInitialArticlesPerSection": "3",
  "textMorePrefix": "More in",
  "textCopiedToClipboard": "Link copied",
  "faqSectionMap": {
   "1": {"id": 1, "title": "Bidder Questions", "headerHtml": "<h2>Bidder Questions</h2>"},
   "2": {"id": 2, "title": "Seller Questions", "headerHtml": "<h2>Seller Questions</h2>"}
  },
  "faqOrder": [{"sectionId": 1, "orderedQuestions": [11, 12]}, {"sectionId": 2, "orderedQuestions": [21]}],
  "faqArticleMap": {
   "11": {
    "id": 11,
    "questionText": "How do I register to bid?",
    "answerHtml": "<p>Add a card under Account. It is held only if you win.</p>",
    "viewUrl": "https://sysatra.com/faq/#11",
    "keywords": ["register", "card"]
   },
   "12": {
    "id": 12,
    "questionText": "What happens when a bid comes in at the end?",
    "answerHtml": "<p>A bid in the last two minutes moves the end out to two minutes from that bid.</p>",
    "viewUrl": "https://sysatra.com/faq/#12",
    "keywords": ["bid", "extension"]
   },
   "21": {
    "id": 21,
    "questionText": "What does a reserve do?",
    "answerHtml": "<p>The car sells only if the bidding reaches the reserve.</p>",
    "viewUrl": "https://sysatra.com/faq/#21",
    "keywords": ["reserve"]
   }
  }
 },
 "calendar": [
  {
   "id": 7001,
   "title": "Winter Cars and Coffee",
   "slug": "winter-cars-and-coffee",
   "status": "publish",
   "author": "101",
   "description": "<p>Bring anything with wheels.</p>",
   "excerpt": "Bring anything with wheels.",
   "url": "https://sysatra.com/events/winter-cars-and-coffee/",
   "timezone": "America/Los_Angeles",
   "timezone_abbr": "PST",
   "all_day": false,
   "featured": true,
   "show_map": true,
   "show_map_link": true,
   "start_date": "2027-01-16 08:00:00",
   "end_date": "2027-01-16 11:00:00",
   "utc_start_date": "2027-01-16 16:00:00",
   "utc_end_date": "2027-01-16 19:00:00",
   "start_date_details": {"year": "2027", "month": "01", "day": "16", "hour": "08", "minutes": "00", "seconds": "00"},
   "end_date_details": {"year": "2027", "month": "01", "day": "16", "hour": "11", "minutes": "00", "seconds": "00"},
   "cost": "Free",
   "cost_details": {"currency_symbol": "$", "currency_position": "prefix", "values": []},
   "image": {
    "id": 1,
    "url": "@/photos/event-7001.png",
    "extension": "png",
    "width": 64,
    "height": 48,
    "sizes": {}
   },
   "categories": [],
   "tags": [],
   "organizer": []
  },
  {
   "id": 7002,
   "title": "Spring Rally",
   "slug": "spring-rally",
   "status": "publish",
   "author": "102",
   "description": "<p>A day on mountain roads, ending with lunch.</p>",
   "excerpt": "A day on mountain roads.",
   "url": "https://sysatra.com/events/spring-rally/",
   "timezone": "America/Denver",
   "timezone_abbr": "MDT",
   "all_day": true,
   "featured": false,
   "show_map": true,
   "show_map_link": true,
   "start_date": "2027-04-10 00:00:00",
   "end_date": "2027-04-10 23:59:59",
   "utc_start_date": "2027-04-10 06:00:00",
   "utc_end_date": "2027-04-11 05:59:59",
   "start_date_details": {"year": "2027", "month": "04", "day": "10", "hour": "00", "minutes": "00", "seconds": "00"},
   "end_date_details": {"year": "2027", "month": "04", "day": "10", "hour": "23", "minutes": "59", "seconds": "59"},
   "cost": "$50",
   "cost_details": {"currency_symbol": "$", "currency_position": "prefix", "values": ["50"]},
   "image": {
    "id": 2,
    "url": "@/photos/event-7002.png",
    "extension": "png",
    "width": 64,
    "height": 48,
    "sizes": {}
   },
   "categories": [],
   "tags": [],
   "organizer": []
  }
 ]
}
""";
}
