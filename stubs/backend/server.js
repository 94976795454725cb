// Local stand-in for the Moviltik backend, for development and tests; not the real server.
// Node built-ins only; state lives in memory and is seeded from seed.json (or the file named by SEED).
// Every endpoint is a JSON POST at /<endpoint> answering {"code":"SUCCESS","data":...} or
// {"code":"ERROR","errorType":...,"errorMessage":...}; times are epoch seconds.
'use strict';
const http = require('http'), fs = require('fs'), path = require('path'), crypto = require('crypto');

const PORT = Number(process.env.PORT) || 8765;
const SEED = process.env.SEED || path.join(__dirname, 'seed.json');
const now = () => Math.floor(Date.now() / 1000);
const round2 = x => Math.round(x * 100) / 100;
const token = () => crypto.randomBytes(12).toString('hex');
const plate = p => String(p || '').toUpperCase().replace(/[^A-Z0-9]/g, '');
const GREY = Buffer.from('iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGOYCQAAmwCarS5ItAAAAABJRU5ErkJggg==', 'base64');

let seed, db, lastId;
const nextId = () => ++lastId;

function reset() {
  seed = JSON.parse(fs.readFileSync(SEED, 'utf8'));
  const t = now();
  lastId = 1000;
  db = {
    users: [], vehicles: [], tickets: [], cards: [], bought: [], shopVouchers: [], codes: [], charges: [],
    reservations: [], suggestions: [], pending: {}, cardPages: {},
    // A vehicle's picture until one is sent, and the help pages' picture: a plain grey square.
    files: { 'vehicle.png': GREY, 'help.png': GREY },
    discounts: seed.discounts.map(d => ({ ...d, end_date: t + d.end_offset_days * 86400 })),
    complaints: seed.complaints.map(c => ({ ...c, start_time: t + c.start_offset_minutes * 60,
      expiration_time: t + c.expiration_offset_minutes * 60, paid: false, paid_amount: 0 })),
    stays: seed.underground_stays.map(s => ({ ...s, start_time: t + s.start_offset_minutes * 60, end_time: null, discount: 0 })),
  };
  seed.passes.forEach(p => { p.end_date = t + p.end_offset_days * 86400; });
}

class Fail extends Error {
  constructor(message, type = 'ERROR', extra = {}) { super(message); this.type = type; this.extra = extra; }
}

function need(obj, ...keys) {
  for (const k of keys) if (obj == null || obj[k] == null || String(obj[k]).trim() === '')
    throw new Fail(`El campo ${k} es obligatorio`, 'REQUIRED_FIELD');
  return obj;
}

// The app sends the e-mail as username and the MD5 hex of the password with every call.
function auth(b) {
  const u = db.users.find(u => u.email === String(b.username || '').toLowerCase());
  if (!u || u.password !== String(b.password || '').toLowerCase())
    throw new Fail('El correo electrónico o la contraseña no son correctos', 'INVALID_PASSWORD');
  return u;
}

// `what` names the thing looked for, with its article: "el vehículo".
function find(list, id, what) {
  const item = list.find(x => x.id === Number(id));
  if (!item) throw new Fail(`No se encuentra ${what}`, 'NOT_FOUND');
  return item;
}
const mine = (list, u) => list.filter(x => x.user_id === u.id);
const own = (list, id, u, what) => find(mine(list, u), id, what);
const city = id => seed.cities.find(c => c.id === Number(id)) || seed.cities[0];
const parkings = () => seed.cities.flatMap(c => c.underground_parkings);
const sockets = () => seed.charge_points.flatMap(cp => cp.sockets.map(s => ({ ...s, cp })));
const vehicleFor = (u, licplate) => db.vehicles.find(v => v.user_id === u.id && v.licplate === licplate);

function saveImage(b64, prefix, ctx) {
  const name = `${prefix}-${token()}.jpg`;
  db.files[name] = Buffer.from(b64, 'base64');
  return `${ctx.base}/images/${name}`;
}

// ---------------------------------------------------------------- payments
// Charges `amount` to the named card, else the user's default one. A card saved as needing
// verification answers SEE_OTHER with a page of this server that completes the payment later;
// `complete(id, card)` does the work once paid, `id` being the completeId the app gets.
function pay(u, ctx, { card, amount, id = nextId(), verify = true }, complete) {
  if (!(amount > 0)) return complete(id, null);
  const c = db.cards.find(c => c.user_id === u.id && c.id === Number(card)) || db.cards.find(c => c.user_id === u.id && c.is_default);
  if (!c) throw new Fail('Necesitas registrar una tarjeta para poder continuar', 'NO_CARD');
  if (!(verify && c.needs_verification)) return complete(id, c);
  const key = token();
  db.pending[key] = { id, run: () => complete(id, c) };
  throw new Fail('El pago necesita verificación', 'SEE_OTHER', { url: `${ctx.base}/verify-payment/${key}`, completeId: id });
}

// ---------------------------------------------------------------- JSON shapes
const userJson = u => ({ id: u.id, name: u.name, last_name: u.last_name, dni: u.dni, email: u.email, phone: u.phone,
  icon: u.icon, can_purchase_discounts: u.can_purchase_discounts });
const vehicleJson = v => ({ id: v.id, name: v.name, licplate: v.licplate, city_id: v.city_id, sectors: v.sectors,
  is_movilidad_reducida: v.is_movilidad_reducida, has_tarjeta_comerciante: v.has_tarjeta_comerciante,
  accepts_underground_parking: v.accepts_underground_parking, accepts_electrical: v.accepts_electrical,
  vehicle_type_id: v.vehicle_type_id || undefined, image: v.image });
const cardJson = c => ({ id: c.id, payment_card_holder: c.holder, payment_card_pan: c.pan, payment_card_hash: c.hash, is_default: c.is_default });
const lookup = (list, id) => list.find(x => x.id === id);
const discountJson = d => ({ id: d.id, title: d.title, city_id: d.city_id, price: d.price, discount_price: d.discount_price,
  num_codes: d.num_codes, end_date: d.end_date });

// Street tickets: the park reply and the ticket list carry [lat,lng]; extend and unpark replies [lng,lat].
const ticketJson = (t, lngFirst) => ({ id: t.id, vehicle_id: t.vehicle_id, zone_id: t.zone_id, zone_name: zoneOf(t.zone_id).zone.name,
  minutes: t.minutes, price: t.price, commission: t.commission, start_time: t.start_time, end_time: t.end_time,
  payment_date: t.payment_date, pdf_ticket: '', position_name: t.position_name,
  position_location: lngFirst ? [t.position[1], t.position[0]] : t.position, analytics_park_value: Math.round(t.price * 100) });
const complaintJson = (c, u) => ({ id: c.id, position_name: c.position_name, amount: c.amount, reduced_amount: c.reduced_amount,
  vehicle_id: (vehicleFor(u, c.licplate) || {}).id, zone_id: c.zone_id, pdf_url: c.pdf_url, paid: c.paid,
  paid_amount: c.paid_amount, expiration_time: c.expiration_time, start_time: c.start_time });

// ---------------------------------------------------------------- street parking
function zoneOf(zoneId) {
  for (const c of seed.cities) {
    const zone = c.zones.find(z => z.id === Number(zoneId));
    if (zone) return { city: c, zone, type: lookup(c.zone_types, zone.zone_type_id) };
  }
  throw new Fail('No se encuentra la zona', 'NOT_FOUND');
}

// The first fare whose conditions all hold for the vehicle; the last fare of a type has none.
function farePrice(type, v, minutes) {
  const fare = type.fares.find(f => Object.keys(f).every(k => k === 'price_per_hour'
    || (k === 'sector_id' ? v.sectors.includes(f[k]) : v[k] === f[k])));
  return round2(fare.price_per_hour * minutes / 60);
}
// What the user pays: the fare plus the city's management fee (commission), if there is a fare at all.
const withFee = (c, price) => price > 0 ? round2(price + c.commission) : 0;
const streetPrice = (c, type, v, minutes) => withFee(c, farePrice(type, v, minutes));
const extensionPrice = ({ t, city, type, v }, extra) => withFee(city, round2(farePrice(type, v, t.minutes + extra) - farePrice(type, v, t.minutes)));
const label = m => m < 60 ? `${m} min` : `${Math.floor(m / 60)} h` + (m % 60 ? ` ${m % 60} min` : '');

function stepJson(c, minutes, newMinutes, price, end, discount) {
  return { label: label(minutes), bullet_label: label(newMinutes), minutes, new_minutes: newMinutes, end_time: end, price,
    commission: price > 0 ? c.commission : 0, reduced_price: discount ? Math.max(0, round2(price - discount)) : undefined };
}

// Discount codes the user holds, unexpired and unused (or used on this same ticket `key`).
function discountCodes(u, list, key) {
  const codes = [...new Set(list.filter(Boolean).map(String))].map(text => {
    const c = db.codes.find(c => c.code === text.toUpperCase());
    if (!c || c.user_id !== u.id || (c.used_date > 0 && c.used_for !== key) || lookup(db.discounts, c.discount_id).end_date < now())
      throw new Fail(`El código de descuento ${text} no es válido`, 'INVALID_DISCOUNT_CODE');
    return c;
  });
  const value = round2(codes.reduce((s, c) => s + lookup(db.discounts, c.discount_id).discount_price, 0));
  return { codes, value, use: (k = key) => codes.forEach(c => { if (!(c.used_date > 0)) c.used_date = now(); c.used_for = k; }) };
}
const codesOf = o => o.discount_codes || [o.discount_code];
const anyVehicle = (u, id) => db.vehicles.find(v => v.user_id === u.id && v.id === Number(id)) || { sectors: [] };

function activeTicket(u, id) {
  const t = own(db.tickets, id, u, 'el ticket');
  if (t.end_time <= now()) throw new Fail('El ticket ha expirado', 'TICKET_EXPIRED');
  return { t, ...zoneOf(t.zone_id), v: anyVehicle(u, t.vehicle_id) };
}

// Price of ending a ticket now: the minutes used, never below the zone's minimum.
function unparkQuote(u, b) {
  const q = activeTicket(u, b.park_ticket_id);
  if (!q.zone.can_unpark) throw new Fail('En esta zona no se puede anular el tiempo restante', 'CANNOT_UNPARK');
  const used = Math.max(1, Math.ceil((now() - q.t.start_time) / 60));
  const minutes = Math.min(q.t.minutes, Math.max(used, q.type.minimum_time));
  const message = used < q.type.minimum_time ? `Se cobrará el tiempo mínimo de ${q.type.minimum_time} minutos` : undefined;
  const codes = discountCodes(u, [...q.t.codes, ...codesOf(b)], q.t.id);
  const price = Math.max(0, round2(streetPrice(q.city, q.type, q.v, minutes) - codes.value));
  return { ...q, minutes, message, price, codes };
}

// ---------------------------------------------------------------- underground parking
const stayVehicle = (u, s) => db.vehicles.find(v => v.user_id === u.id && v.licplate === s.licplate && v.accepts_underground_parking);
const userStays = u => db.stays.filter(s => s.user_id === u.id || stayVehicle(u, s));
const passCovers = (u, s) => db.bought.some(bp => bp.user_id === u.id && bp.start_date <= now() && bp.end_date > now()
  && lookup(seed.passes, bp.parking_pass_id).underground_parking_id === s.underground_parking_id
  && bp.vehicle_ids.includes((stayVehicle(u, s) || {}).id));
function stayPrice(u, s) {
  if (s.price != null) return s.price;
  const minutes = Math.ceil(((s.end_time || now()) - s.start_time) / 60);
  const p = passCovers(u, s) ? 0 : find(parkings(), s.underground_parking_id, 'el parking').price_per_hour * minutes / 60;
  return Math.max(0, round2(p - s.discount));
}
const stayJson = (u, s) => ({ id: s.id, underground_parking_id: s.underground_parking_id, user_card_id: s.user_card_id || null,
  vehicle_id: s.vehicle_id || (stayVehicle(u, s) || {}).id || null, start_time: s.start_time, end_time: s.end_time, price: stayPrice(u, s),
  pdf_ticket: '', discount: s.discount_id ? discountJson(lookup(db.discounts, s.discount_id)) : undefined, discount_code: s.discount_code || '' });

// ---------------------------------------------------------------- passes
// A pass is on sale until its end_date, its expiration_time; the user's own copy, if any, adds its state.
function passJson(u, p) {
  const bp = db.bought.filter(bp => bp.user_id === u.id && bp.parking_pass_id === p.id && !bp.archived).pop();
  return { ...p, expiration_time: p.end_date, ...(bp && { user_pass_id: bp.id, start_time: bp.start_date,
    expired: bp.end_date < now(), autorenew: bp.autorenew, used_segments: 0, remaining_segments: p.segments || 0, unpaid_tickets: 0 }) };
}
const boughtJson = bp => ({ id: bp.id, parking_pass_id: bp.parking_pass_id, parking_pass: lookup(seed.passes, bp.parking_pass_id),
  vehicle_ids: bp.vehicle_ids, start_date: bp.start_date, end_date: bp.end_date, autorenew: bp.autorenew, archived: bp.archived, user_id: bp.user_id });

// Passes with auto-renewal that have run out are bought again for one more period.
function renewDue(u, ctx) {
  for (const bp of db.bought.filter(bp => bp.user_id === u.id && bp.autorenew && bp.end_date < now())) {
    const p = lookup(seed.passes, bp.parking_pass_id);
    try { pay(u, ctx, { amount: p.price, verify: false }, () => { bp.start_date = bp.end_date; bp.end_date += p.time * 3600; }); }
    catch (e) { bp.autorenew = false; }
  }
}

// ---------------------------------------------------------------- vouchers
const shopVoucherJson = sv => ({ id: sv.id, shop_id: sv.shop_id, user_id: sv.user_id, discount: discountJson(lookup(db.discounts, sv.discount_id)),
  num_purchased: sv.num_purchased, num_used: db.codes.filter(c => c.voucher_id === sv.id && c.user_id).length });
const codeJson = c => ({ oid: c.id, discount: discountJson(lookup(db.discounts, c.discount_id)), code: c.code,
  used_date: c.used_date, shop_name: lookup(db.users, lookup(db.shopVouchers, c.voucher_id).shop_id).shop_name, user_id: c.user_id || undefined });

function giveCode(u, c) {
  if (c.user_id && c.user_id !== u.id) throw new Fail('Este vale ya ha sido entregado', 'CODE_ALREADY_ASSIGNED');
  c.user_id = u.id;
  return c;
}

// ---------------------------------------------------------------- electric charging
const charging = s => db.charges.find(ch => ch.socket_id === s.id && ch.status === 2);
const reservedBy = s => db.reservations.find(r => r.socket_id === s.id && !r.cancel_date && r.expiry_date > now());
// Reserved (4) reads "Tu reserva" in the app: it is told to the reservation's holder, to others the socket is not available (3).
const socketStatus = (s, userId) => s.out_of_service ? 3 : charging(s) ? 2 : reservedBy(s) ? (reservedBy(s).user_id === userId ? 4 : 3) : 1;
const socketJson = (s, userId) => ({ id: s.id, socket_id: s.socket_id, name: s.name, power: s.power, volts: s.volts, rate: s.rate,
  pay_for_user: s.pay_for_user, socket_status: lookup(seed.socket_statuses, socketStatus(s, userId)),
  connector_type: lookup(seed.connector_types, s.connector_type_id), socket_type: lookup(seed.socket_types, s.socket_type_id),
  phase_type: lookup(seed.phase_types, s.phase_type_id) });
function chargePointJson(cp, userId) {
  const all = cp.sockets.map(s => ({ ...s, cp }));
  const { sockets: _, ...rest } = cp;
  return { ...rest, socket_status: lookup(seed.socket_statuses, Math.min(...all.map(s => socketStatus(s, userId)))),
    sockets: all.map(s => socketJson(s, userId)) };
}

// A charge fills a 40 kWh battery at the socket's power; a full battery completes it.
const BATTERY_KWH = 40;
function chargeState(ch) {
  const s = find(sockets(), ch.socket_id, 'la toma');
  if (ch.status === 2 && ch.start_date + BATTERY_KWH / s.power * 3600 <= now()) finishCharge(ch, ch.start_date + Math.round(BATTERY_KWH / s.power * 3600));
  const kwh = s.power * ((ch.end_date || now()) - ch.start_date) / 3600;
  return { s, kwh, amount: round2(kwh * s.price_per_kwh) };
}
function finishCharge(ch, at) {
  ch.status = 3;
  ch.end_date = ch.payment_date = at;
}
function chargeJson(ch) {
  const { s, kwh, amount } = chargeState(ch);
  return { id: ch.id, charge_point: chargePointJson(s.cp, ch.user_id), charge_point_socket: socketJson(s, ch.user_id), vehicle: vehicleJson(lookup(db.vehicles, ch.vehicle_id) || {}),
    start_date: ch.start_date, end_date: ch.end_date || 0, amount, payment_date: ch.payment_date || 0, pdf_ticket: '',
    current_power: ch.status === 2 ? s.power : 0, charge_status: lookup(seed.charge_statuses, ch.status),
    current_percentage: Math.min(100, Math.round(kwh / BATTERY_KWH * 100)), charge_time: (ch.end_date || now()) - ch.start_date,
    total_meter: Math.round(kwh * 1000) };
}
const reservationJson = r => {
  const s = find(sockets(), r.socket_id, 'la toma');
  return { id: r.id, charge_point: chargePointJson(s.cp, r.user_id), charge_point_socket: socketJson(s, r.user_id), start_date: r.start_date,
    expiry_date: r.expiry_date, cancel_date: r.cancel_date };
};
function freeSocket(u, id) {
  const s = find(sockets(), id, 'la toma'), r = reservedBy(s);
  if (s.out_of_service || charging(s) || (r && r.user_id !== u.id)) throw new Fail('La toma no está disponible', 'SOCKET_NOT_AVAILABLE');
  return s;
}
const chargePointCommand = b => { auth(b); find(seed.charge_points, b.charge_point_id, 'el punto de recarga'); return { status: 'Accepted' }; };

// ---------------------------------------------------------------- users and vehicles
function setVehicle(v, d, u, ctx) {
  const licplate = d.licplate === undefined ? v.licplate : plate(d.licplate);
  need({ licplate }, 'licplate');
  if (d.name !== undefined) need(d, 'name');
  if (db.vehicles.some(o => o.user_id === u.id && o.id !== v.id && o.licplate === licplate))
    throw new Fail('Ya tienes un vehículo con esta matrícula', 'LICENSE_PLATE_DUPLICATED');
  for (const k of ['name', 'city_id', 'is_movilidad_reducida', 'has_tarjeta_comerciante', 'accepts_underground_parking', 'accepts_electrical', 'vehicle_type_id'])
    if (d[k] !== undefined) v[k] = d[k];
  if (Array.isArray(d.sectors)) v.sectors = d.sectors.map(Number);
  if (d.image && !/^https?:/.test(d.image)) v.image = saveImage(d.image, 'vehicle', ctx);
  v.licplate = licplate;
  return vehicleJson(v);
}

function setUser(u, d) {
  need(d, 'name', 'phone');
  const email = String(d.email || u.email).toLowerCase();
  if (db.users.some(o => o.email === email && o !== u)) throw new Fail('Ya existe una cuenta con este correo electrónico', 'USER_ALREADY_EXISTS');
  Object.assign(u, { email, name: d.name, last_name: d.last_name ?? u.last_name ?? '', dni: d.dni ?? u.dni ?? '', phone: d.phone });
  return userJson(u);
}

function addCard(u, d) {
  need(d, 'holder', 'pan');
  db.cards.forEach(c => { if (c.user_id === u.id) c.is_default = false; });
  const c = { id: nextId(), user_id: u.id, holder: d.holder, pan: d.pan, hash: d.hash || token(), is_default: true,
    needs_verification: /3220$/.test(d.pan) };
  db.cards.push(c);
  return cardJson(c);
}

// ---------------------------------------------------------------- endpoints
const api = {
  '__reset': () => (reset(), {}),
  // Tests change the seed until the next reset (a second city, a new master-data version): a list in
  // the body is added to the seed's, any other value replaces the seed's.
  '__seed': b => { for (const k in b) seed[k] = Array.isArray(seed[k]) ? seed[k].concat(b[k]) : b[k]; return {}; },
  // For tests: what the stand-in keeps under that name (suggestions, reservations...).
  '__stored': b => db[b.name],
  'timestamp': () => ({ timestamp: now() }),
  'retrieve-translations': (b, ctx) => ({ data: seed.translations[ctx.lang] || seed.translations.es, version: seed.translations.version }),
  'retrieve-translations-version': () => seed.translations.version,
  'master-data-version': b => (auth(b), String(seed.masterdata_version)),
  'retrieve-master-data': (b, ctx) => {
    if (b.username !== undefined) auth(b);
    const c = city(b.city_id);
    const pick = ['vehicle_types', 'suggestion_types', 'welcome_messages', 'appinfo',
      'connector_types', 'socket_types', 'socket_statuses', 'phase_types', 'charge_statuses'];
    const cities = seed.cities.map(({ zones, zone_types, sectors, underground_parkings, park_machines, disabled_places, ...pub }) => pub);
    // The seed gives the help pictures' paths on this server.
    const help = ['help_images', 'help_images_underground_parking'].map(k => [k, seed[k].map(h => ({ ...h, image: ctx.base + h.image }))]);
    return { ...Object.fromEntries(pick.map(k => [k, seed[k]]).concat(help)), cities, zones: c.zones, zone_types: c.zone_types, sectors: c.sectors,
      underground_parkings: c.underground_parkings, park_machines: c.park_machines, disabled_places: c.disabled_places };
  },

  'moviltik-register': b => {
    const d = need(b.user, 'username', 'password', 'name', 'phone');
    if (!/^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(d.username)) throw new Fail('El correo electrónico no es válido', 'INVALID_EMAIL');
    const shop = seed.shops.find(s => s.email === d.username.toLowerCase());
    // No photo yet: JSON null, which the client reads as none ("null" counts as empty there; "" it would load).
    const u = { id: nextId(), password: String(d.password).toLowerCase(), icon: null, can_purchase_discounts: !!shop, shop_name: shop ? shop.name : '',
      accepts_commercial_communications: !!d.accepts_commercial_communications };
    const json = setUser(u, { ...d, email: d.username });
    db.users.push(u);
    return json;
  },
  'moviltik-login': b => {
    const u = auth(b);
    return { ...userJson(u), vehicles: mine(db.vehicles, u).map(vehicleJson) };
  },
  'moviltik-recover-password': b => {
    need(b, 'email');
    if (!db.users.some(u => u.email === b.email.toLowerCase())) throw new Fail('No hay ninguna cuenta con este correo electrónico', 'NOT_FOUND');
    return { message: `Te hemos enviado a ${b.email} las instrucciones para recuperar la contraseña` };
  },
  'moviltik-update-user': b => setUser(auth(b), b.user || {}),
  'moviltik-update-user-payment': b => {
    const u = auth(b), d = need(b.user, 'payment_card_pan');
    Object.assign(u, { payment_card_pan: d.payment_card_pan, payment_card_holder: d.payment_card_holder, payment_card_hash: d.payment_card_hash });
    return userJson(u);
  },
  'moviltik-update-user-icon': (b, ctx) => {
    const u = auth(b);
    need(b, 'icon');
    u.icon = saveImage(b.icon, 'user', ctx);
    return userJson(u);
  },
  'send-suggestion': b => {
    const u = auth(b), s = need(b.suggestion, 'text');
    db.suggestions.push({ ...s, user_id: u.id, date: now() });
    return { message: 'Gracias, hemos recibido tu mensaje' };
  },

  'user-vehicle-list': b => { const u = auth(b); return mine(db.vehicles, u).map(vehicleJson); },
  'add-vehicle': (b, ctx) => {
    // No picture yet: the placeholder's URL, which the client sends back as it is when it edits the vehicle.
    const u = auth(b), v = { id: nextId(), user_id: u.id, sectors: [], image: `${ctx.base}/images/vehicle.png` };
    const json = setVehicle(v, { is_movilidad_reducida: false, has_tarjeta_comerciante: false, accepts_underground_parking: false,
      accepts_electrical: false, ...b.vehicle, name: (b.vehicle || {}).name || '' }, u, ctx);
    db.vehicles.push(v);
    return json;
  },
  'edit-vehicle': (b, ctx) => { const u = auth(b); return setVehicle(own(db.vehicles, (b.vehicle || {}).id, u, 'el vehículo'), b.vehicle, u, ctx); },
  'remove-vehicle': b => {
    const u = auth(b), v = own(db.vehicles, (b.vehicle || {}).id, u, 'el vehículo');
    db.vehicles.splice(db.vehicles.indexOf(v), 1);
    return vehicleJson(v);
  },

  'user-card-list': b => { const u = auth(b); return mine(db.cards, u).map(cardJson); },
  'add-user-card': b => {
    const d = b.user_card || {};
    return addCard(auth(b), { holder: d.payment_card_holder, pan: d.payment_card_pan, hash: d.payment_card_hash });
  },
  'edit-user-card': b => {
    const u = auth(b), d = b.user_card || {}, c = own(db.cards, d.id, u, 'la tarjeta');
    if (d.payment_card_holder) c.holder = d.payment_card_holder;
    if (d.is_default) db.cards.forEach(o => { if (o.user_id === u.id) o.is_default = o === c; });
    return cardJson(c);
  },
  'remove-user-card': b => {
    const u = auth(b), c = own(db.cards, (b.user_card || {}).id, u, 'la tarjeta');
    db.cards.splice(db.cards.indexOf(c), 1);
    const next = mine(db.cards, u)[0];
    if (c.is_default && next) next.is_default = true;
    return cardJson(c);
  },
  'build-save-card-html': (b, ctx) => {
    const key = token();
    db.cardPages[key] = auth(b).id;
    return { url: `${ctx.base}/save-card/${key}` };
  },

  'list-minutes-for-car-park': b => {
    const u = auth(b), pt = need(b.park_ticket, 'zone_id'), { city: c, type } = zoneOf(pt.zone_id), v = anyVehicle(u, pt.vehicle_id);
    const { value } = discountCodes(u, codesOf(pt));
    const steps = [];
    for (let m = type.minimum_time; m <= type.maximum_time; m += type.step_minutes)
      steps.push(stepJson(c, m, m, streetPrice(c, type, v, m), now() + m * 60, value));
    return steps;
  },
  'calculate-price-park-car': b => {
    const u = auth(b), pt = need(b.park_ticket, 'zone_id', 'minutes'), { city: c, type } = zoneOf(pt.zone_id);
    return { price: streetPrice(c, type, anyVehicle(u, pt.vehicle_id), pt.minutes), end_time: (pt.start_time || now()) + pt.minutes * 60 };
  },
  'park-car': (b, ctx) => {
    const u = auth(b), pt = need(b.park_ticket, 'vehicle_id', 'zone_id', 'minutes'), minutes = Number(pt.minutes);
    const v = own(db.vehicles, pt.vehicle_id, u, 'el vehículo'), { city: c, zone, type } = zoneOf(pt.zone_id);
    if (minutes < type.minimum_time || minutes > type.maximum_time) throw new Fail('La duración no está permitida en esta zona', 'INVALID_MINUTES');
    if (db.tickets.some(t => t.vehicle_id === v.id && t.end_time > now())) throw new Fail('Este vehículo ya tiene un ticket activo', 'VEHICLE_ALREADY_PARKED');
    const full = streetPrice(c, type, v, minutes), codes = discountCodes(u, codesOf(pt));
    const price = Math.max(0, round2(full - codes.value));
    return pay(u, ctx, { card: pt.user_card_id, amount: price }, id => {
      const t = { id, user_id: u.id, vehicle_id: v.id, zone_id: zone.id, minutes, price, commission: price > 0 ? c.commission : 0,
        start_time: now(), end_time: now() + minutes * 60, payment_date: now(), position_name: pt.position_name || '',
        position: (pt.position_location || [c.location_latitude, c.location_longitude]).map(Number), codes: codes.codes.map(x => x.code) };
      codes.use(id);
      db.tickets.push(t);
      return ticketJson(t, false);
    });
  },
  'list-minutes-for-car-update': b => {
    const q = activeTicket(auth(b), (b.park_ticket || {}).park_ticket_id), { t, type } = q, steps = [];
    for (let e = type.step_minutes; t.minutes + e <= type.maximum_time; e += type.step_minutes)
      steps.push(stepJson(q.city, e, t.minutes + e, extensionPrice(q, e), t.end_time + e * 60));
    return steps;
  },
  'update-park-car': (b, ctx) => {
    const u = auth(b), pt = need(b.park_ticket, 'park_ticket_id', 'minutes'), q = activeTicket(u, pt.park_ticket_id), { t, city: c } = q;
    const extra = Number(pt.minutes);
    if (!(extra > 0 && t.minutes + extra <= q.type.maximum_time)) throw new Fail('Se ha alcanzado el tiempo máximo permitido', 'MAXIMUM_TIME');
    const price = extensionPrice(q, extra);
    return pay(u, ctx, { amount: price, verify: false }, () => {
      Object.assign(t, { minutes: t.minutes + extra, end_time: t.end_time + extra * 60, price: round2(t.price + price),
        commission: round2(t.commission + (price > 0 ? c.commission : 0)), payment_date: now() });
      return ticketJson(t, true);
    });
  },
  'calculate-price-unpark-car': b => {
    const q = unparkQuote(auth(b), b.park_ticket || {});
    return { price: q.price, end_time: now(), message: q.message };
  },
  'unpark-car': b => {
    const u = auth(b), q = unparkQuote(u, b.unpark || {});
    q.codes.use();
    Object.assign(q.t, { minutes: q.minutes, price: q.price, commission: q.price > 0 ? q.city.commission : 0, end_time: now(), codes: q.codes.codes.map(c => c.code) });
    return ticketJson(q.t, true);
  },
  'park-ticket-list': b => {
    const u = auth(b);
    return db.tickets.filter(t => t.user_id === u.id && (!b.city_id || zoneOf(t.zone_id).city.id === Number(b.city_id)))
      .sort((x, y) => y.start_time - x.start_time).map(t => ticketJson(t, false));
  },

  'complaint-list': b => {
    const u = auth(b);
    return db.complaints.filter(c => (!b.city_id || c.city_id === Number(b.city_id)) && vehicleFor(u, c.licplate)).map(c => complaintJson(c, u));
  },
  'complaint-cancel': (b, ctx) => {
    const u = auth(b), c = find(db.complaints, b.complaint_id, 'la denuncia');
    if (!vehicleFor(u, c.licplate)) throw new Fail('No se encuentra la denuncia', 'NOT_FOUND');
    if (c.paid) throw new Fail('Esta denuncia ya está anulada', 'ALREADY_PAID');
    if (c.expiration_time <= now()) throw new Fail('El plazo para anular esta denuncia ha terminado', 'COMPLAINT_EXPIRED');
    return pay(u, ctx, { card: b.user_card_id, amount: c.amount, id: c.id }, () => {
      Object.assign(c, { paid: true, paid_amount: c.amount });
      return complaintJson(c, u);
    });
  },

  // Notifications are derived from the user's state: street tickets that have ended, charges completed.
  'notification-list': b => {
    const u = auth(b), since = Number((b.criteria || {}).start_time) || 0, t = now();
    const ended = db.tickets.filter(k => k.user_id === u.id && k.end_time <= t).map(k => ({ tp: 'tf', date: k.end_time, id: k.id,
      cid: zoneOf(k.zone_id).city.id, t: 'Ticket finalizado', alert: `Tu ticket en ${zoneOf(k.zone_id).zone.name} ha finalizado` }));
    const charged = db.charges.filter(ch => ch.user_id === u.id && (chargeState(ch), ch.status === 3)).map(ch => ({ tp: 'cf', date: ch.end_date,
      id: ch.id, cid: 0, t: 'Recarga completada', alert: 'Tu vehículo ha terminado de cargar' }));
    return [...ended, ...charged].filter(n => n.date >= since).sort((x, y) => y.date - x.date).map(n => ({ ...n, nid: n.id, url: '' }));
  },

  'retrieve-underground-parking-availability': b => {
    auth(b);
    return city(b.city_id).underground_parkings.map(p => ({ id: p.id,
      availability: p.capacity - db.stays.filter(s => s.underground_parking_id === p.id && !s.end_time).length }));
  },
  'underground-park-ticket-list': b => {
    const u = auth(b), cr = b.criteria || {};
    return userStays(u).filter(s => (cr.id == null || s.id === Number(cr.id)) && (!cr.currently_parked || !s.end_time))
      .sort((x, y) => y.start_time - x.start_time).map(s => stayJson(u, s));
  },
  // The QR printed at the parking's exit reads "UP:<underground parking id>:<entry time in seconds>".
  'create-underground-park-ticket-from-qr': (b, ctx) => {
    const u = auth(b), m = /^UP:(\d+):(\d+)$/.exec(need(b, 'qr').qr);
    if (!m) throw new Fail('El código QR no es válido', 'INVALID_QR');
    if (db.stays.some(s => s.qr === b.qr)) throw new Fail('Este ticket ya está pagado', 'ALREADY_PAID');
    // The stay's vehicle: the user's first one assigned to underground parking, else their first one.
    const v = mine(db.vehicles, u).find(v => v.accepts_underground_parking) || mine(db.vehicles, u)[0];
    const s = { qr: b.qr, user_id: u.id, vehicle_id: v && v.id, underground_parking_id: find(parkings(), m[1], 'el parking').id, start_time: Number(m[2]), end_time: now(), discount: 0 };
    return pay(u, ctx, { amount: stayPrice(u, s), verify: false }, (id, card) => {
      Object.assign(s, { id, user_card_id: card && card.id, price: stayPrice(u, s) });
      db.stays.push(s);
      return { data: stayJson(u, s) };
    });
  },
  'associate-discount-code-underground-park-ticket': b => {
    const u = auth(b), s = userStays(u).find(s => s.id === Number(b.underground_park_ticket_id));
    if (!s || s.price != null) throw new Fail('No se encuentra el ticket', 'NOT_FOUND');
    const codes = discountCodes(u, codesOf(b), s.id);
    codes.use();
    Object.assign(s, { discount: codes.value, discount_code: codes.codes[0].code, discount_id: codes.codes[0].discount_id });
    return stayJson(u, s);
  },
  'open-access-with-code': b => {
    const u = auth(b);
    need(b, 'code');
    if (!userStays(u).some(s => !s.end_time)) throw new Fail('No tienes ningún vehículo dentro del parking', 'NOT_PARKED');
    return { code: b.code };
  },

  'retrieve-passes': b => {
    const u = auth(b);
    return seed.passes.filter(p => p.active && (!b.underground_parking_id || p.underground_parking_id === Number(b.underground_parking_id)))
      .map(p => passJson(u, p));
  },
  'retrieve-user-parking-passes': (b, ctx) => {
    const u = auth(b);
    renewDue(u, ctx);
    return mine(db.bought, u).map(boughtJson);
  },
  'purchase-pass': (b, ctx) => {
    const u = auth(b), p = find(seed.passes, need(b, 'parking_pass_id').parking_pass_id, 'el bono');
    if (!p.active || p.end_date < now()) throw new Fail('Este bono ya no está a la venta', 'PASS_NOT_ON_SALE');
    const ids = (b.vehicle_ids || []).map(id => own(db.vehicles, id, u, 'el vehículo').id);
    if (!ids.length) throw new Fail('Elige al menos un vehículo', 'REQUIRED_FIELD');
    if (p.should_select_start_date && !b.start_time) throw new Fail('Elige la fecha de inicio del bono', 'REQUIRED_FIELD');
    const current = db.bought.filter(bp => bp.user_id === u.id && bp.parking_pass_id === p.id && bp.end_date > now()).pop();
    const start = Number(b.start_time) || (current ? current.end_date : now());
    return pay(u, ctx, { amount: p.price }, id => {
      const bp = { id, user_id: u.id, parking_pass_id: p.id, vehicle_ids: ids, start_date: start, end_date: start + p.time * 3600,
        autorenew: !!p.can_autorenew, archived: false };
      db.bought.push(bp);
      return boughtJson(bp);
    });
  },
  'edit-user-pass': b => {
    const u = auth(b), bp = own(db.bought, b.user_parking_pass_id, u, 'el bono');
    bp.autorenew = !!b.autorenew && !!lookup(seed.passes, bp.parking_pass_id).can_autorenew;
    if (b.archived === true) bp.archived = true;
    return boughtJson(bp);
  },

  'discounts-list': b => (auth(b), db.discounts.map(discountJson)),
  'purchase-discount': (b, ctx) => {
    const u = auth(b), d = find(db.discounts, b.discount_id, 'el vale');
    if (!u.can_purchase_discounts) throw new Fail('Solo los comercios pueden comprar vales', 'NOT_A_SHOP');
    if (d.end_date < now()) throw new Fail('Este vale ya no está a la venta', 'DISCOUNT_EXPIRED');
    return pay(u, ctx, { amount: d.price }, id => {
      const sv = { id, shop_id: u.id, user_id: u.id, discount_id: d.id, num_purchased: d.num_codes };
      db.shopVouchers.push(sv);
      for (let i = 0; i < d.num_codes; i++)
        db.codes.push({ id: nextId(), code: token().slice(0, 10).toUpperCase(), voucher_id: id, discount_id: d.id, user_id: null, used_date: -1 });
      return db.shopVouchers.filter(o => o.shop_id === u.id).map(shopVoucherJson);
    });
  },
  'discounts-shop-list': b => { const u = auth(b); return db.shopVouchers.filter(sv => sv.shop_id === u.id).map(shopVoucherJson); },
  'discount-codes-shop-list': b => {
    const u = auth(b);
    return db.codes.filter(c => lookup(db.shopVouchers, c.voucher_id).shop_id === u.id).map(codeJson);
  },
  'discount-codes-user-list': b => { const u = auth(b); return mine(db.codes, u).map(codeJson); },
  'get-unused-discount-code': b => {
    const u = auth(b), sv = own(db.shopVouchers, b.user_discount_id, u, 'el vale');
    const c = db.codes.find(c => c.voucher_id === sv.id && !c.user_id);
    if (!c) throw new Fail('No quedan códigos por entregar de este vale', 'NO_CODES_LEFT');
    return c.code;
  },
  // A shop hands its next free code to the owner of a licence plate; several owners: pick one.
  'assign-discount-code-user': b => {
    const u = auth(b), sv = own(db.shopVouchers, need(b, 'user_discount_id', 'target_user_license_plate').user_discount_id, u, 'el vale');
    const owners = [...new Set(db.vehicles.filter(v => v.licplate === plate(b.target_user_license_plate)).map(v => v.user_id))]
      .filter(id => !b.target_user_id || id === Number(b.target_user_id)).map(id => lookup(db.users, id));
    if (!owners.length) throw new Fail('No hay ningún usuario con esta matrícula', 'NOT_FOUND');
    if (owners.length > 1) throw new Fail('Varios usuarios tienen esta matrícula', 'LICENSE_PLATE_DUPLICATED',
      { data: { users: owners.map(o => ({ id: o.id, name: `${o.name} ${o.last_name}`.trim() })) } });
    const c = db.codes.find(c => c.voucher_id === sv.id && !c.user_id);
    if (!c) throw new Fail('No quedan códigos por entregar de este vale', 'NO_CODES_LEFT');
    giveCode(owners[0], c);
    return { id: String(c.id), code: c.code, assigned: true };
  },
  'receive-discount-code': b => {
    const u = auth(b), c = db.codes.find(c => c.code === String(need(b, 'token').token).toUpperCase());
    if (!c) throw new Fail('El código no es válido', 'INVALID_DISCOUNT_CODE');
    return { code: giveCode(u, c).code };
  },

  'search-chargepoints': b => {
    const u = auth(b);
    const cr = b.criteria || {}, d = cp => (cp.location_latitude - cr.latitude) ** 2 + (cp.location_longitude - cr.longitude) ** 2;
    if (cr.id != null) return [chargePointJson(find(seed.charge_points, cr.id, 'el punto de recarga'), u.id)];
    return [...seed.charge_points].sort((x, y) => d(x) - d(y)).map(cp => chargePointJson(cp, u.id));
  },
  'start-charge': (b, ctx) => {
    const u = auth(b), v = own(db.vehicles, b.vehicle_id, u, 'el vehículo'), s = freeSocket(u, b.socket_id);
    if (!v.accepts_electrical) throw new Fail('Este vehículo no está marcado como eléctrico', 'NOT_ELECTRICAL');
    // A small amount is authorised on the card when the charge starts; the energy is charged at the end.
    return pay(u, ctx, { card: b.user_card_id, amount: 1 }, id => {
      db.reservations.filter(r => r.socket_id === s.id && r.user_id === u.id && !r.cancel_date).forEach(r => { r.cancel_date = now(); });
      const ch = { id, user_id: u.id, vehicle_id: v.id, socket_id: s.id, start_date: now(), status: 2 };
      db.charges.push(ch);
      return chargeJson(ch);
    });
  },
  'stop-charge': b => {
    const ch = own(db.charges, b.charge_id, auth(b), 'la recarga');
    chargeState(ch);
    if (ch.status === 2) finishCharge(ch, now());
    return chargeJson(ch);
  },
  'retrieve-charges': b => {
    const u = auth(b);
    return db.charges.filter(ch => ch.user_id === u.id && (b.charge_id == null || ch.id === Number(b.charge_id)))
      .map(ch => (chargeState(ch), ch)).filter(ch => !b.charge_status_ids || b.charge_status_ids.includes(ch.status)).map(chargeJson);
  },
  'create-charge-reservation': b => {
    const u = auth(b), v = own(db.vehicles, b.vehicle_id, u, 'el vehículo'), s = freeSocket(u, b.socket_id);
    if (reservedBy(s)) throw new Fail('Ya tienes una reserva en esta toma', 'ALREADY_RESERVED');
    const r = { id: nextId(), user_id: u.id, vehicle_id: v.id, socket_id: s.id, start_date: now(), expiry_date: now() + 15 * 60, cancel_date: 0 };
    db.reservations.push(r);
    return reservationJson(r);
  },
  'cancel-charge-reservation': b => {
    const r = own(db.reservations, b.charge_point_reservation_id, auth(b), 'la reserva');
    if (!r.cancel_date) r.cancel_date = now();
    return reservationJson(r);
  },
  'retrieve-charge-reservations': b => {
    const u = auth(b), id = Number(b.charge_point_reservation_id) || 0;
    return db.reservations.filter(r => r.user_id === u.id && (!id || r.id === id)).map(reservationJson);
  },
  'unlock-chargepoint': chargePointCommand,
  'reset-chargepoint': chargePointCommand,
  'change-availability-chargepoint': b => {
    const s = find(find(seed.charge_points, b.charge_point_id, 'el punto de recarga').sockets, b.socket_id, 'la toma');
    const result = chargePointCommand(b);
    s.out_of_service = b.availability_type === 'Inoperative';
    return result;
  },
};

// ---------------------------------------------------------------- pages (card form, payment verification)
const html = (title, body) => `<!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">` +
  `<title>${title}</title></head><body><h3>${title}</h3>${body}</body></html>`;
const redirect = (res, ctx, to, query = '') => res.writeHead(302, { Location: `${ctx.base}/${to}${query}` }).end();
const send = (res, status, type, body) => res.writeHead(status, { 'Content-Type': type }).end(body);
const field = (name, label) => `<p><label>${label}<br><input name="${name}" id="${name}"></label></p>`;

const pages = {
  // The page build-save-card-html points at: saves the typed card for the user, then goes to payland-url-ok.
  'save-card': (req, res, key, form, ctx) => {
    const userId = db.cardPages[key];
    if (req.method === 'GET') return send(res, userId ? 200 : 404, 'text/html; charset=utf-8', html('Nueva tarjeta', `<form method="post">` +
      field('holder', 'Titular') + field('pan', 'Número de tarjeta') + field('month', 'Mes de caducidad') +
      field('year', 'Año de caducidad') + field('cvv', 'CVV') + `<button type="submit">Guardar tarjeta</button></form>`));
    const pan = (form.get('pan') || '').replace(/\D/g, '');
    if (!userId || ['holder', 'month', 'year', 'cvv'].some(k => !(form.get(k) || '').trim()) || pan.length < 12)
      return redirect(res, ctx, 'payland-url-ko');
    delete db.cardPages[key];
    addCard(lookup(db.users, userId), { holder: form.get('holder').trim(), pan: `${pan.slice(0, 6)}******${pan.slice(-4)}` });
    redirect(res, ctx, 'payland-url-ok');
  },
  // The page a SEE_OTHER answer points at: confirming completes the payment.
  'verify-payment': (req, res, key, form, ctx) => {
    const p = db.pending[key];
    if (req.method === 'GET') return send(res, p ? 200 : 404, 'text/html; charset=utf-8', html('Verificación del pago', p ? `<form method="post">` +
      `<button name="result" value="ok" id="ok">Confirmar pago</button> <button name="result" value="ko" id="ko">Cancelar</button></form>` : ''));
    delete db.pending[key];
    if (!p || form.get('result') !== 'ok') return redirect(res, ctx, 'payland-url-ko');
    try { p.run(); } catch (e) { return redirect(res, ctx, 'payland-url-ko'); }
    redirect(res, ctx, 'payland-url-ok', `?completeId=${p.id}`);
  },
  'payland-url-ok': (req, res) => send(res, 200, 'text/html; charset=utf-8', html('Operación completada', '')),
  'payland-url-ko': (req, res) => send(res, 200, 'text/html; charset=utf-8', html('Operación no completada', '')),
  'images': (req, res, name) => db.files[name] ? send(res, 200, 'image/jpeg', db.files[name]) : send(res, 404, 'text/plain', 'Not found'),
};

// ---------------------------------------------------------------- server
reset();
http.createServer((req, res) => {
  const chunks = [];
  req.on('data', c => chunks.push(c)).on('end', () => {
    const raw = Buffer.concat(chunks).toString('utf8'), url = new URL(req.url, 'http://localhost');
    const name = url.pathname.replace(/^\/+|\/+$/g, ''), [page, arg] = name.split('/');
    const ctx = { base: `http://${req.headers.host}`, lang: req.headers.applanguage || 'es' };
    if (pages[page]) return pages[page](req, res, arg, new URLSearchParams(raw), ctx);
    if (req.method !== 'POST' || !api[name]) return send(res, 404, 'text/plain', 'Not found');
    let reply;
    try {
      reply = { code: 'SUCCESS', data: api[name](raw.trim() ? JSON.parse(raw) : {}, ctx) };
    } catch (e) {
      if (!(e instanceof Fail)) console.error(name, e);
      reply = { code: 'ERROR', errorType: e.type || 'ERROR', errorMessage: e.message, ...e.extra };
    }
    send(res, 200, 'application/json; charset=utf-8', JSON.stringify(reply));
  });
}).listen(PORT, () => console.log(`Backend stand-in listening on http://localhost:${PORT} (seed: ${SEED})`));
