// Stand-in for the Appium server and the Android device, for machines that have neither. It is
// not Appium: Browser.openApp starts it as the Appium JS (node appium.js --port N), and it hands
// every WebDriver command on to Debian's chromedriver and Chromium. The app under test is the
// folder of the `app` capability's file, served over HTTP on loopback and opened in Chromium.
// Built-in Node.js modules only.
const http = require('http');
const net = require('net');
const fs = require('fs');
const os = require('os');
const path = require('path');
const { spawn } = require('child_process');

const port = Number(process.argv[process.argv.indexOf('--port') + 1]);
const parent = process.ppid;
const profiles = [];
const sessions = new Set();
let driverPort, driverProcess, closing = false;

function freePort() {
	return new Promise((resolve) => {
		const server = net.createServer().listen(0, '127.0.0.1', () => {
			const { port } = server.address();
			server.close(() => resolve(port));
		});
	});
}

function send(method, pathname, body) {
	return new Promise((resolve, reject) => {
		const request = http.request({ host: '127.0.0.1', port: driverPort, method, path: pathname,
			headers: { 'Content-Type': 'application/json; charset=utf-8' } }, (response) => {
			const chunks = [];
			response.on('data', (chunk) => chunks.push(chunk));
			response.on('end', () => resolve({ status: response.statusCode, body: Buffer.concat(chunks).toString() }));
		});
		request.on('error', reject);
		request.end(body || undefined);
	});
}

async function startDriver() {
	driverPort = await freePort();
	driverProcess = spawn('chromedriver', ['--port=' + driverPort], { stdio: 'ignore' });
	for (;;) {
		try {
			if ((await send('GET', '/status')).status === 200) return;
		} catch (e) { /* not up yet */ }
		await new Promise((resolve) => setTimeout(resolve, 100));
	}
}

// Serves the app's folder and answers with the URL of the app's file.
function serveApp(appFile) {
	const folder = path.dirname(appFile);
	const server = http.createServer((req, res) => {
		const file = path.join(folder, decodeURIComponent(new URL(req.url, 'http://x').pathname));
		fs.readFile(file, (err, data) => {
			if (err || !file.startsWith(folder)) { res.writeHead(404); res.end(); return; }
			res.writeHead(200, { 'Content-Type': file.endsWith('.html') ? 'text/html' : 'application/octet-stream' });
			res.end(data);
		});
	});
	return new Promise((resolve) => server.listen(0, '127.0.0.1', () =>
		resolve('http://127.0.0.1:' + server.address().port + '/' + path.basename(appFile))));
}

async function newSession(body) {
	const caps = JSON.parse(body).desiredCapabilities;
	const profile = fs.mkdtempSync(path.join(os.tmpdir(), 'appium-stand-in-'));
	profiles.push(profile);
	const args = ['--user-data-dir=' + profile, '--no-sandbox', '--disable-gpu', '--disable-quic', '--no-first-run',
		'--disable-background-networking', '--disable-component-update', '--disable-sync'];
	if (!process.env.DISPLAY) args.push('--headless');
	const answer = await send('POST', '/session', JSON.stringify({ capabilities: { alwaysMatch: {
		browserName: 'chrome', unhandledPromptBehavior: 'accept',
		'goog:chromeOptions': { binary: '/usr/bin/chromium', args } } } }));
	const session = JSON.parse(answer.body).value;
	if (answer.status === 200) {
		sessions.add(session.sessionId);
		await send('POST', '/session/' + session.sessionId + '/url', JSON.stringify({ url: await serveApp(caps.app) }));
	}
	return answer;
}

// Appium's codec sends locators and attributes that chromedriver reads otherwise.
function translate(method, pathname, body) {
	if (method === 'POST' && /\/elements?$/.test(pathname)) {
		const locator = JSON.parse(body);
		if (locator.using === 'id' || locator.using === 'name') {
			body = JSON.stringify({ using: 'css selector',
				value: '[' + locator.using + '="' + locator.value.replace(/["\\]/g, '\\$&') + '"]' });
		}
	}
	return { pathname: pathname.replace(/\/attribute\/(value|index)$/, '/property/$1'), body };
}

async function shutdown() {
	if (closing) return;
	closing = true;
	for (const id of sessions) await send('DELETE', '/session/' + id).catch(() => {});
	if (driverProcess) driverProcess.kill();
	for (const profile of profiles) fs.rmSync(profile, { recursive: true, force: true });
	process.exit(0);
}

http.createServer((req, res) => {
	const chunks = [];
	req.on('data', (chunk) => chunks.push(chunk));
	req.on('end', async () => {
		const pathname = req.url.replace(/^\/wd\/hub/, '');
		let answer;
		try {
			if (pathname === '/status') {
				answer = { status: 200, body: JSON.stringify({ value: { ready: true, message: 'stand-in' } }) };
			} else if (req.method === 'POST' && pathname === '/session') {
				await ready;
				answer = await newSession(Buffer.concat(chunks).toString());
			} else {
				await ready;
				const command = translate(req.method, pathname, Buffer.concat(chunks).toString());
				answer = await send(req.method, command.pathname, command.body);
			}
		} catch (e) {
			answer = { status: 500, body: JSON.stringify({ value: { error: 'unknown error', message: String(e) } }) };
		}
		res.writeHead(answer.status, { 'Content-Type': 'application/json; charset=utf-8' });
		res.end(answer.body);
		const ended = pathname.match(/^\/session\/([^/]+)$/);
		if (req.method === 'DELETE' && ended) sessions.delete(ended[1]);
	});
}).listen(port, '127.0.0.1', () => console.log('Appium stand-in listening on 127.0.0.1:' + port));

const ready = startDriver();
process.on('SIGTERM', shutdown);
setInterval(() => { if (process.ppid !== parent) shutdown(); }, 500);
